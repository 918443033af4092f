package strings;

import jp.co.zenmetro.thealthcare.R;

/** Texts of the location permission dialog on the rally screen. */
public final class StringResources {
  public static final int locationPermissionError = R.string.location_permission_error;
  public static final int settingOpen = R.string.setting_open;
  public static final int cancel = R.string.cancel;

  private StringResources() {
  }
}
