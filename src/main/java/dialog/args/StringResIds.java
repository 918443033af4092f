package dialog.args;

import jp.co.zenmetro.thealthcare.R;

/** Texts of the background-location row of the check-in list. */
public final class StringResIds {
    public static final int enabled_label = R.string.check_in_background_location_enabled;
    public static final int disabled_label = R.string.check_in_background_location_disabled;

    private StringResIds() {
    }
}
