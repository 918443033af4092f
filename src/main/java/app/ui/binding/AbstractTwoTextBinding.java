/*
 * Holds two final text view references that a subclass constructor assigns once. With no inflate
 * method here, the views must come from a root that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Two text views, passed in the order primeOrderButton then secondText.
 */
public abstract class AbstractTwoTextBinding extends ViewDataBinding {
  public final TextView primeOrderButton;

  public final TextView secondText;

  protected AbstractTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primeOrderButton, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primeOrderButton = primeOrderButton;
    this.secondText = secondText;
  }
}
