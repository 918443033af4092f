/*
 * Base binding for the simple layout, exposing no child views and adding only two ways to inflate
 * it: with DataBindingUtil's default component or with one the caller provides.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class AbstractSimpleLayoutBinding extends ViewDataBinding {
  protected AbstractSimpleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static AbstractSimpleLayoutBinding inflate(final LayoutInflater inflater) {
    return inflateWith(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static AbstractSimpleLayoutBinding inflateWith(final LayoutInflater inflater,
      final Object component) {
    // Returns a root that is not attached to any parent.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.simpleLayout, null, false, component
        );
  }
}
