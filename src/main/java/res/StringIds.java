/*
 * Holds the string ids of the settings list and of the screens reached from it, each field a
 * direct copy of one R.string id. Most fields carry the resource name unchanged, so their meaning
 * can be read from it. From point_history_title down, several fields use shorter names than their
 * resources.
 */
package res;

import jp.co.zenmetro.thealthcare.R;

/** String ids of the settings list and the screens it opens. */
public final class StringIds {
  public static final int fitness_history = R.string.fitness_history;
  public static final int setting_account_setting_title = R.string.setting_account_setting_title;
  public static final int setting_app_version_title = R.string.setting_app_version_title;
  public static final int setting_benefit_code_registration_title = R.string.setting_benefit_code_registration_title;
  public static final int setting_data_transfer = R.string.setting_data_transfer;
  public static final int setting_first_call_title = R.string.setting_first_call_title;
  public static final int setting_friend_referral = R.string.setting_friend_referral;
  public static final int setting_friend_referral_code_registration = R.string.setting_friend_referral_code_registration;
  public static final int setting_how_to_use_title = R.string.setting_how_to_use_title;
  public static final int setting_inquiry_title = R.string.setting_inquiry_title;
  public static final int setting_logout_title = R.string.setting_logout_title;
  public static final int setting_notice_title = R.string.setting_notice_title;
  public static final int setting_point_title = R.string.setting_point_title;
  public static final int setting_prime_title = R.string.setting_prime_title;
  public static final int setting_special_contract_status = R.string.setting_special_contract_status;
  public static final int setting_special_deals = R.string.setting_special_deals;
  public static final int setting_specified_commercial_transaction_title = R.string.setting_specified_commercial_transaction_title;
  public static final int setting_terms_of_service_title = R.string.setting_terms_of_service_title;
  public static final int setting_unsubscribe = R.string.setting_unsubscribe;
  /**
   * unsubscribe_title is separate from setting_unsubscribe: the list entry and the unsubscribe
   * screen title are different strings.
   */
  public static final int unsubscribe_title = R.string.unsubscribe_title;
  public static final int point_history_title = R.string.point_history_title;
  public static final int t_point_dialog_message = R.string.point_transfer_dialog_message;
  /**
   * These are the OK and cancel texts of the point dialog, not general-purpose button labels.
   */
  public static final int dialog_ok_button = R.string.point_dialog_ok;
  public static final int dialog_cancel_button = R.string.point_dialog_cancel;
  /**
   * These three are the texts of the point local authentication prompt: its title, description and
   * cancel label.
   */
  public static final int local_auth_title = R.string.point_local_auth_title;
  public static final int local_auth_description = R.string.point_local_auth_description;
  public static final int local_auth_cancel_text = R.string.point_local_auth_cancel;
  /**
   * title is the gift exchange history title and title_format is point_t_id_format; check the
   * resource before reusing either generic name.
   */
  public static final int title = R.string.amazon_gift_exchange_history_title;
  public static final int title_format = R.string.point_t_id_format;

  private StringIds() {
  }
}
