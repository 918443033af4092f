/*
 * Abstract data-binding class for the referral code registration fragment, keeping final
 * references to the code input and the submit button. The views come in through the constructor,
 * and inflate resolves the layout id through FriendReferralLayouts.
 */
package jp.co.zenmetro.thealthcare.friendreferral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import referral.FriendReferralLayouts;

/**
 * Binding of fragment_friend_referral_registration: the code input and its submit button.
 */
public abstract class FragmentFriendReferralRegistrationBinding extends ViewDataBinding {
  public final EditText referralCodeEditText;

  public final Button submitButton;

  /**
   * Views are passed in field-name order, referralCodeEditText before submitButton.
   */
  protected FragmentFriendReferralRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText referralCodeEditText, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.referralCodeEditText = referralCodeEditText;
    this.submitButton = submitButton;
  }

  public static FragmentFriendReferralRegistrationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFriendReferralRegistrationBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is passed, so the returned root stays detached until the caller attaches it.
    return ViewDataBinding.inflateInternal(inflater, FriendReferralLayouts.fragmentFriendReferralRegistration, null, false, component);
  }
}
