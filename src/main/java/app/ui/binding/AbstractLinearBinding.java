/*
 * Holds the container, label, value and hint views of the linear layout and inflates that layout.
 * A subclass supplies the views in constructor order; the static methods return a detached binding
 * built with either the default component or one the caller gives.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class AbstractLinearBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView label;

  public final TextView value;

  public final TextView hint;

  /**
   * LinearConstraintBinding fills these from slots 3, 4, 1 and 2 in that order, so slot numbers
   * differ from parameter positions.
   */
  protected AbstractLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView label, TextView value, TextView hint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
    this.value = value;
    this.hint = hint;
  }

  public static AbstractLinearBinding inflate(final LayoutInflater inflater) {
    return inflateWith(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static AbstractLinearBinding inflateWith(final LayoutInflater inflater,
      final Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.linearLayout, null, false, component);
  }
}
