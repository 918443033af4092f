/*
 * Abstract binding for the cardLayout layout that exposes no views; the static inflate methods
 * build it from LayoutIds.cardLayout.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.navigation.args.LayoutIds;

public abstract class CardLayoutBinding extends ViewDataBinding {
  protected CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the binding component returned by DataBindingUtil.getDefaultComponent().
   */
  public static CardLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CardLayoutBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // A null parent with attachToParent false returns an unattached root, so the caller must add
    // getRoot() to a view hierarchy.
    return ((CardLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.cardLayout, null, false, bindingComponent));
  }
}
