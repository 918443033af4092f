/*
 * Exposes a text view and a content-loading progress bar from the progress layout. The layout is
 * inflated either with DataBindingUtil's default component or with one the caller gives.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class AbstractProgressBinding extends ViewDataBinding {
  public final TextView text;

  public final ContentLoadingProgressBar progress;

  /**
   * ProgressConstraintBinding passes slot 1 as text and slot 2 as progress, so the parameter order
   * here must match that call.
   */
  protected AbstractProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text, ContentLoadingProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.progress = progress;
  }

  public static AbstractProgressBinding inflate(final LayoutInflater inflater) {
    return inflateWith(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding unattached to any parent. A null component is accepted, as inflate passes
   * the default component, which may be null.
   */
  public static AbstractProgressBinding inflateWith(final LayoutInflater inflater,
      final Object component) {
    // The result is cast to this type on return, so if the binding for LayoutIds.progressLayout is
    // not an AbstractProgressBinding a ClassCastException is thrown here.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.progressLayout, null, false, component);
  }
}
