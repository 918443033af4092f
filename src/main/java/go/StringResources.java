/*
 * Collects string resource ids as int constants: check-point titles, store distance units, and the
 * titles of settings, web and tab screens, each a direct alias of one R.string id. Most field
 * names copy their resource name, but a few do not, such as n and referral_share_message.
 */
package go;

/**
 * String ids of check-point titles, store distances and web page titles.
 */
public final class StringResources {
    public static final int checkpoint_step = R.string.checkpoint_step;
    public static final int checkpoint_goal = R.string.checkpoint_goal;
    /**
     * n aliases R.string.checkpoint, so searching for the field name will not find the resource
     * name.
     */
    public static final int n = R.string.checkpoint;
    /**
     * The kilometre and metre units are separate strings; this class does no unit choice, so the
     * caller picks one.
     */
    public static final int storeDistanceUnitKm = R.string.store_distance_unit_km;
    public static final int storeDistanceUnitM = R.string.store_distance_unit_m;
    public static final int setting_how_to_use_title = R.string.setting_how_to_use_title;
    public static final int meal_record_title = R.string.meal_record_title;
    public static final int setting_inquiry_title = R.string.setting_inquiry_title;
    public static final int inquiry_t_site_title = R.string.inquiry_t_site_title;
    public static final int first_call_terms_of_service_title = R.string.first_call_terms_of_service_title;
    public static final int field_doctor_list_title = R.string.field_doctor_list_title;
    public static final int setting_terms_of_service_title = R.string.setting_terms_of_service_title;
    public static final int setting_password_title = R.string.setting_password_title;
    public static final int setting_commercial_transaction_title = R.string.setting_commercial_transaction_title;
    public static final int setting_email_title = R.string.setting_email_title;
    public static final int setting_sign_in_title = R.string.setting_sign_in_title;
    public static final int setting_notice_title = R.string.setting_notice_title;
    public static final int setting_data_transfer = R.string.setting_data_transfer;
    public static final int gift_exchange_web_title = R.string.gift_exchange_web_title;
    public static final int check_in_title = R.string.check_in_title;
    public static final int firstcall_title = R.string.firstcall_title;
    public static final int mission_title = R.string.mission_title;
    public static final int mypage_title = R.string.mypage_title;
    public static final int question_title = R.string.question_title;
    public static final int setup_account_title = R.string.setup_account_title;
    public static final int setup_account_message = R.string.setup_account_message;
    /**
     * ok is a generic label kept alongside the screen titles.
     */
    public static final int ok = R.string.ok;
    /**
     * The field name drops the mission_ prefix of its resource, mission_referral_share_message.
     */
    public static final int referral_share_message = R.string.mission_referral_share_message;

    /**
     * The private constructor keeps the class from being instantiated outside itself.
     */
    private StringResources() {
    }
}
