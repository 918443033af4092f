package referral;

import jp.co.zenmetro.thealthcare.friendreferral.FriendReferralRegistrationActivity;

/** Injects the members of FriendReferralRegistrationActivity (activity level). */
public interface FriendReferralRegistrationActivityComponent {
  void inject(FriendReferralRegistrationActivity x);
}
