/*
 * Abstract data-binding class for the friend referral fragment, holding direct references to seven
 * views of its layout. The constructor receives the views already found in the inflated layout and
 * stores them in final fields, so they stay the same for the binding's lifetime. inflate goes
 * through ViewDataBinding.inflateInternal with the layout id from FriendReferralLayouts.
 */
package jp.co.zenmetro.thealthcare.friendreferral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import referral.FriendReferralLayouts;

/**
 * Binding of fragment_friend_referral: the own invitation code, the bonus texts and the share button.
 */
public abstract class FragmentFriendReferralBinding extends ViewDataBinding {
  public final TextView bonusDetailText;

  public final TextView bonusTitleText;

  public final TextView codeText;

  public final LinearLayout contentLayout;

  public final TextView descriptionText;

  /**
   * The androidx ContentLoadingProgressBar delays showing and hiding so that a quick load does not
   * flash the bar.
   */
  public final ContentLoadingProgressBar progressBar;

  public final Button shareButton;

  /**
   * The views come in alphabetical order of the field names, the same order as the fields, and a
   * subclass must pass them in that order.
   */
  protected FragmentFriendReferralBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bonusDetailText, TextView bonusTitleText, TextView codeText, LinearLayout contentLayout, TextView descriptionText, ContentLoadingProgressBar progressBar, Button shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusDetailText = bonusDetailText;
    this.bonusTitleText = bonusTitleText;
    this.codeText = codeText;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.progressBar = progressBar;
    this.shareButton = shareButton;
  }

  public static FragmentFriendReferralBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFriendReferralBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent passed, the layout_ attributes of the root in XML are not applied until the
    // caller adds the root to a parent.
    return ViewDataBinding.inflateInternal(inflater, FriendReferralLayouts.fragmentFriendReferral, null, false, component);
  }
}
