/*
 * Binding base for the basic layout, which exposes no child views. It only supplies inflation,
 * with inflate handing the default component to inflateWith.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class AbstractLayoutBinding extends ViewDataBinding {
  protected AbstractLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates the basic layout with the default binding component.
   */
  public static AbstractLayoutBinding inflate(final LayoutInflater inflater) {
    return inflateWith(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static AbstractLayoutBinding inflateWith(final LayoutInflater inflater,
      final Object component) {
    // Passes a null parent and false for attaching, so the inflated root stands alone until the
    // caller adds it.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.basicLayout, null, false, component);
  }
}
