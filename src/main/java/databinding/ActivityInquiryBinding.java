/*
 * Inflates MyPageLayouts.ACTIVITY_INQUIRY without a parent and exposes no views of its own, so
 * callers reach the content only through the binding's root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import aq.MyPageLayouts;

/**
 * Binding of activity_inquiry, which holds the inquiry nav host.
 */
public abstract class ActivityInquiryBinding extends ViewDataBinding {

  protected ActivityInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Fills in the default binding component and hands off to the two-argument form.
   */
  public static ActivityInquiryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInquiryBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, MyPageLayouts.ACTIVITY_INQUIRY, null, false, component);
  }
}
