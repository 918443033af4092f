/*
 * Inflates GeneratedLayouts.ACTIVITY_SPECIAL_DEALS with no parent and attachToRoot false, and adds
 * no view fields, which leaves the root reachable only through the ViewDataBinding base.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import dealsmodule.GeneratedLayouts;

/**
 * Binding of activity_special_deals, which holds the special deals nav host.
 */
public abstract class ActivitySpecialDealsBinding extends ViewDataBinding {

  protected ActivitySpecialDealsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivitySpecialDealsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Any component given here is handed straight to inflateInternal; the one-argument overload
   * passes the default one.
   */
  public static ActivitySpecialDealsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, GeneratedLayouts.ACTIVITY_SPECIAL_DEALS, null, false, component);
  }
}
