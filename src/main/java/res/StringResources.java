package res;

import jp.co.zenmetro.thealthcare.R;

/** Screen titles and dialog texts read through this holder. */
public final class StringResources {
  public static final int primeTitle = R.string.prime_title;
  public static final int location_permission_error = R.string.location_permission_error;
  public static final int setting_open = R.string.setting_open;
  public static final int cancel = R.string.cancel;

  private StringResources() {
  }
}
