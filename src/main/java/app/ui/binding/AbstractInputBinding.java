/*
 * Exposes the label, input, helper, progress and action views of the input layout as final fields,
 * and inflates that layout on demand. Both static methods end in a single inflateInternal call
 * with no parent, so the caller attaches the returned root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class AbstractInputBinding extends ViewDataBinding {
  public final TextView label;

  public final EditText input;

  public final TextView helper;

  public final ContentLoadingProgressBar progress;

  public final TextView action;

  /**
   * A subclass must pass the views in exactly this order; label, helper and action are all
   * TextViews, so a swapped argument still compiles but binds the wrong view.
   */
  protected AbstractInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, EditText input, TextView helper, ContentLoadingProgressBar progress,
      TextView action) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.input = input;
    this.helper = helper;
    this.progress = progress;
    this.action = action;
  }

  public static AbstractInputBinding inflate(final LayoutInflater inflater) {
    return inflateWith(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static AbstractInputBinding inflateWith(final LayoutInflater inflater,
      final Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.inputLayout, null, false, component);
  }
}
