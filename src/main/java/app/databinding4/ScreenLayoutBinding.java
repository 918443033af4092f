/*
 * Abstract binding for the screenLayout layout; it exposes no views or variables and is created
 * through the static inflate methods keyed by LayoutIds.screenLayout.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.navigation.args.LayoutIds;

public abstract class ScreenLayoutBinding extends ViewDataBinding {
  protected ScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the binding component returned by DataBindingUtil.getDefaultComponent().
   */
  public static ScreenLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ScreenLayoutBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // The result is not attached to any parent, so the caller must place getRoot() in its own
    // hierarchy.
    return ((ScreenLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.screenLayout, null, false, bindingComponent));
  }
}
