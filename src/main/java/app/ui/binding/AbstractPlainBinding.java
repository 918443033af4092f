/*
 * Base for bindings of the plain layout, which has no child views to expose. It only adds
 * inflation, with inflate supplying the default component to inflateWith.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class AbstractPlainBinding extends ViewDataBinding {
  protected AbstractPlainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates the plain layout with the default binding component.
   */
  public static AbstractPlainBinding inflate(final LayoutInflater inflater) {
    return inflateWith(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static AbstractPlainBinding inflateWith(final LayoutInflater inflater,
      final Object component) {
    // No parent and no attaching, so the caller must place the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.plainLayout, null, false, component);
  }
}
