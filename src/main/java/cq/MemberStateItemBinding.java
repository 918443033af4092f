/*
 * Holds the one text view of the member state row and inflates that row from
 * MyPageLayouts.ITEM_MYPAGE_MEMBER_STATE. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with no parent and attachToRoot false, so the caller attaches
 * the returned root itself.
 */
package cq;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import aq.MyPageLayouts;

/**
 * Binding of item_mypage_member_state: the account status row.
 */
public abstract class MemberStateItemBinding extends ViewDataBinding {
  public final TextView stateText;

  protected MemberStateItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView stateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateText = stateText;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless one was registered, to the
   * two-argument form.
   */
  public static MemberStateItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MemberStateItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, MyPageLayouts.ITEM_MYPAGE_MEMBER_STATE, null, false, component);
  }
}
