package referral;

import jp.co.zenmetro.thealthcare.friendreferral.FriendReferralRegistrationFragment;

/** Injects the members of FriendReferralRegistrationFragment (fragment level). */
public interface FriendReferralRegistrationFragmentComponent {
  void inject(FriendReferralRegistrationFragment x);
}
