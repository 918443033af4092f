package referral;

import jp.co.zenmetro.thealthcare.friendreferral.FriendReferralActivity;

/** Injects the members of FriendReferralActivity (activity level). */
public interface FriendReferralActivityComponent {
  void inject(FriendReferralActivity x);
}
