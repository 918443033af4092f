/*
 * An abstract binding base with no view fields that only forwards construction to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderRootBinding extends ViewDataBinding {
  protected ItemHeaderRootBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
