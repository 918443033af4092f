/*
 * An abstract binding base that adds no view fields and forwards its arguments to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AnswerRootBinding extends ViewDataBinding {
  protected AnswerRootBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
