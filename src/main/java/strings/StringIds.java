package strings;

import jp.co.zenmetro.thealthcare.R;

/** Title of the inquiry screen. */
public final class StringIds {
  public static final int inquiry_title = R.string.inquiry_title;

  private StringIds() {
  }
}
