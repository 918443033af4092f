/*
 * Declares the title TextView of a My Page section header for a subclass to fill, and inflates
 * that header layout through the data binding runtime, with either the default binding component
 * or a given one.
 */
package cq;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import aq.MyPageLayouts;

/**
 * Binding of item_mypage_header: a section title.
 */
public abstract class HeaderItemBinding extends ViewDataBinding {
  public final TextView titleText;

  protected HeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public static HeaderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderItemBinding inflate(LayoutInflater inflater, Object component) {
    // The root comes back unattached, with no parent.
    return ViewDataBinding.inflateInternal(inflater, MyPageLayouts.HEADER, null, false, component);
  }
}
