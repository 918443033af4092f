/*
 * Declares the binding for the fragment root layout. It adds no fields, and its inflate methods
 * create the layout by id with no parent.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.question.ui.LayoutIds;

public abstract class FragmentRootBinding extends ViewDataBinding {
  protected FragmentRootBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public static FragmentRootBinding inflate(LayoutInflater inflater, Object component) {
    // The new tree is not attached, and inflateInternal's result is cast to this type.
    return (FragmentRootBinding)inflateInternal(inflater, LayoutIds.fragment_root, null, false, component);
  }

  /**
   * Delegates with the default component.
   */
  public static FragmentRootBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
