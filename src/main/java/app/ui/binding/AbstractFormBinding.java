/*
 * Holds typed references to the seventeen views of the form layout and inflates that layout. A
 * subclass locates and casts the views and passes them to the protected constructor, which stores
 * each in a final public field for callers to read directly. Both static methods end in one
 * inflateInternal call, so the layout id is named in a single place.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class AbstractFormBinding extends ViewDataBinding {
  public final TextView footerTextView;

  public final EditText secondInput;

  public final FrameLayout container;

  public final TextView labelView;

  public final TextView subtitleView;

  public final Spinner spinner;

  public final TextView titleView;

  public final EditText inputField;

  public final ImageView iconView;

  public final TextView helperView;

  public final TextView hintView;

  public final TextView footerView;

  public final TextView counterView;

  public final View separator;

  public final TextView errorView;

  public final ContentLoadingProgressBar progressBar;

  public final View divider;

  /**
   * Parameter order differs from field order, so a subclass must follow this signature:
   * FormConstraintBinding passes slot 6 as labelView and slot 5 as subtitleView first. Swapping
   * two TextView arguments would still compile and point the fields at the wrong views.
   */
  protected AbstractFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, TextView subtitleView, Spinner spinner, FrameLayout container,
      TextView titleView, ImageView iconView, EditText inputField, View divider,
      TextView hintView, TextView helperView, TextView footerView,
      ContentLoadingProgressBar progressBar, TextView footerTextView, EditText secondInput,
      View separator, TextView counterView, TextView errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.subtitleView = subtitleView;
    this.spinner = spinner;
    this.container = container;
    this.titleView = titleView;
    this.iconView = iconView;
    this.inputField = inputField;
    this.divider = divider;
    this.hintView = hintView;
    this.helperView = helperView;
    this.footerView = footerView;
    this.progressBar = progressBar;
    this.footerTextView = footerTextView;
    this.secondInput = secondInput;
    this.separator = separator;
    this.counterView = counterView;
    this.errorView = errorView;
  }

  /**
   * The default component is null unless one was set on DataBindingUtil.
   */
  public static AbstractFormBinding inflate(final LayoutInflater inflater) {
    return inflateWith(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static AbstractFormBinding inflateWith(final LayoutInflater inflater,
      final Object component) {
    // A null parent with attachToParent false returns a detached root for the caller to add to a
    // hierarchy.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.formLayout, null, false, component);
  }
}
