/*
 * Holds the four layout ids of the friend referral screens: an activity layout and a fragment
 * layout for the referral flow, and the same pair for the registration flow, each copied from R.
 */
package referral;

import jp.co.zenmetro.thealthcare.R;

/** Layout ids of the friend referral screens. */
public final class FriendReferralLayouts {
  public static final int activityFriendReferral = R.layout.activity_friend_referral;
  public static final int activityFriendReferralRegistration = R.layout.activity_friend_referral_registration;
  public static final int fragmentFriendReferral = R.layout.fragment_friend_referral;
  public static final int fragmentFriendReferralRegistration = R.layout.fragment_friend_referral_registration;

  private FriendReferralLayouts() {
  }
}
