/*
 * Declares an abstract binding for a layout that shows one Tag, held in a bindable field that
 * subclasses fill through setDataItem.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dto.Tag;

public abstract class DataItemBinding extends ViewDataBinding {
  @Bindable
  protected Tag dataItem;

  protected DataItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDataItem(@Nullable Tag dataItem);
}
