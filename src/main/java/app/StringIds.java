/*
 * Gives the settings list's three section-title string ids as constants equal to their R.string
 * fields; the private constructor stops instances.
 */
package app;

import jp.co.zenmetro.thealthcare.R;

/** Titles of the settings list sections. */
public final class StringIds {
  public static final int setting_section_account = R.string.setting_section_account;
  public static final int setting_section_other = R.string.setting_section_other;
  public static final int setting_section_service = R.string.setting_section_service;

  private StringIds() {
  }
}
