/*
 * An abstract binding base with no view fields that passes construction straight to
 * ViewDataBinding.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConstraintHostBinding extends ViewDataBinding {
  protected ConstraintHostBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
