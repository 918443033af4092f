/*
 * Inflates FriendReferralLayouts.activityFriendReferral through ViewDataBinding.inflateInternal
 * with no parent and without attaching, and declares no view fields of its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import referral.FriendReferralLayouts;

/**
 * Binding of activity_friend_referral, which holds the friend referral nav host.
 */
public abstract class ActivityFriendReferralBinding extends ViewDataBinding {

  protected ActivityFriendReferralBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Supplies DataBindingUtil's default component, which stays null unless one was registered, and
   * defers to the two-argument inflate.
   */
  public static ActivityFriendReferralBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The caller must add the returned root to a parent itself.
   */
  public static ActivityFriendReferralBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, FriendReferralLayouts.activityFriendReferral, null, false, component);
  }
}
