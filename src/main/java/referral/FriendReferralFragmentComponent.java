package referral;

import jp.co.zenmetro.thealthcare.friendreferral.FriendReferralFragment;

/** Injects the members of FriendReferralFragment (fragment level). */
public interface FriendReferralFragmentComponent {
  void inject(FriendReferralFragment x);
}
