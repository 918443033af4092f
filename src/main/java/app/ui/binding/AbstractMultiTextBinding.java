/*
 * Keeps final references to a constraint layout, five text views and two image buttons, all
 * assigned once in the protected constructor. With no inflate method here, a subclass built over
 * an inflated root is the only way to obtain one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMultiTextBinding extends ViewDataBinding {
  /**
   * This public root is a view handed in by the subclass; in MultiTextConstraintBinding it is slot
   * 3, an inner layout, not the outer root view.
   */
  public final ConstraintLayout root;

  public final TextView title;

  public final TextView subtitle;

  public final TextView value;

  public final TextView detail;

  public final TextView caption;

  public final ImageButton actionButton;

  public final ImageButton secondaryButton;

  protected AbstractMultiTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView title, TextView subtitle, TextView value, TextView detail,
      TextView caption, ImageButton actionButton, ImageButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
    this.detail = detail;
    this.caption = caption;
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
  }
}
