/*
 * Abstract data-binding class for the friend referral registration activity layout. It exposes no
 * views, only the two inflate entry points, which resolve the layout id through
 * FriendReferralLayouts.
 */
package jp.co.zenmetro.thealthcare.friendreferral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import referral.FriendReferralLayouts;

/**
 * Binding of activity_friend_referral_registration, which holds its nav host.
 */
public abstract class ActivityFriendReferralRegistrationBinding extends ViewDataBinding {

  protected ActivityFriendReferralRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityFriendReferralRegistrationBinding inflate(LayoutInflater inflater) {
    // The one-argument form delegates to the two-argument form with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFriendReferralRegistrationBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given and attachToParent is false, so the caller attaches the returned root,
    // for example through setContentView.
    return ViewDataBinding.inflateInternal(inflater, FriendReferralLayouts.activityFriendReferralRegistration, null, false, component);
  }
}
