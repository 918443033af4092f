package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class AbstractInflatedBinding extends ViewDataBinding {
  protected AbstractInflatedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates the inflated layout with the default binding component.
   */
  public static AbstractInflatedBinding inflate(final LayoutInflater inflater) {
    return inflateWith(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching. The component may be null, as the default
   * component that inflate passes may be.
   */
  public static AbstractInflatedBinding inflateWith(final LayoutInflater inflater,
      final Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.inflatedLayout, null, false, component
        );
  }
}
