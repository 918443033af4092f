/*
 * Declares a page binding that holds two included layout bindings and a FrameLayout container. All
 * three are supplied by a subclass and stored in final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class QuestionPageBinding extends ViewDataBinding {
  public final QuestionDetailBinding contentBinding;

  public final FrameLayout container;

  public final ChipListItemBinding childBinding;

  protected QuestionPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuestionDetailBinding contentBinding, FrameLayout container, ChipListItemBinding childBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBinding = contentBinding;
    this.container = container;
    this.childBinding = childBinding;
  }
}
