/*
 * Holds one drawable id for each settings list item that shows an icon, seven in all, each field
 * named after its item and copied from R.drawable.
 */
package res;

import jp.co.zenmetro.thealthcare.R;

/** Icons of the settings list items that have one. */
public final class IconIds {
  /**
   * Field names use lower case with underscores, like the matching R.drawable ids without their
   * ic_setting_ prefix.
   */
  public static final int benefit_code_registration = R.drawable.ic_setting_benefit_code_registration;
  public static final int first_call = R.drawable.ic_setting_first_call;
  public static final int friend_referral = R.drawable.ic_setting_friend_referral;
  public static final int friend_referral_code_registration = R.drawable.ic_setting_friend_referral_code_registration;
  public static final int point = R.drawable.ic_setting_point;
  public static final int prime = R.drawable.ic_setting_prime;
  public static final int special_deals = R.drawable.ic_setting_special_deals;

  private IconIds() {
  }
}
