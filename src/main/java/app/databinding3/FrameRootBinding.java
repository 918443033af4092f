/*
 * An abstract binding base that declares no views and passes its arguments to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameRootBinding extends ViewDataBinding {
  protected FrameRootBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
