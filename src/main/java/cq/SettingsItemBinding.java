/*
 * Exposes a badge text, an icon image and a title text of a row inflated from
 * MyPageLayouts.SETTINGS. Inflation goes through ViewDataBinding.inflateInternal with a null
 * parent and attachToRoot false, and the one-argument overload supplies DataBindingUtil's default
 * component.
 */
package cq;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import aq.MyPageLayouts;

/**
 * Binding of item_mypage_with_action: a tappable settings row with an optional icon.
 */
public abstract class SettingsItemBinding extends ViewDataBinding {
  public final TextView badgeText;

  public final ImageView iconImage;

  public final TextView titleText;

  /**
   * Stores the views in the order badge, icon, title; passing the two text views swapped would
   * compile but bind the wrong views.
   */
  protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView badgeText, ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeText = badgeText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  public static SettingsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Any component given here goes straight to inflateInternal.
   */
  public static SettingsItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, MyPageLayouts.SETTINGS, null, false, component);
  }
}
