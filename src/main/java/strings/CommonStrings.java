package strings;

import jp.co.zenmetro.thealthcare.R;

/** Texts shared by the rally dialogs. */
public final class CommonStrings {
    public static final int checkPointBonusMessage = R.string.rally_check_point_bonus_message;

    private CommonStrings() {
    }
}
