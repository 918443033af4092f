/*
 * Exposes the title and value text views of a row inflated from MyPageLayouts.SETTING. The
 * one-argument inflate fills in the default binding component and hands off to the two-argument
 * form, which inflates with no parent and without attaching.
 */
package cq;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import aq.MyPageLayouts;

/**
 * Binding of item_mypage: a settings row with a title and a value, such as the app version.
 */
public abstract class SettingItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView valueText;

  /**
   * Stores both text views in parameter order; swapping the two same-typed arguments would compile
   * but bind the wrong views.
   */
  protected SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public static SettingItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false the row comes back detached, for the caller to add.
   */
  public static SettingItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, MyPageLayouts.SETTING, null, false, component);
  }
}
