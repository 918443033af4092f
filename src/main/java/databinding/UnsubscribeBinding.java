/*
 * Binds the unsubscribe activity's layout but exposes no child views, only the root that
 * ViewDataBinding holds. Both inflate methods end in inflateInternal with
 * MyPageLayouts.ACTIVITY_UNSUBSCRIBE, no parent and no attach; the one-argument form passes the
 * default component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import aq.MyPageLayouts;

/**
 * Binding of activity_unsubscribe, which holds the unsubscribe nav host.
 */
public abstract class UnsubscribeBinding extends ViewDataBinding {

  protected UnsubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static UnsubscribeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static UnsubscribeBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, MyPageLayouts.ACTIVITY_UNSUBSCRIBE, null, false, component);
  }
}
