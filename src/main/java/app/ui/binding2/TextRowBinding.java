/*
 * Holds direct references to a text label and the constraint layout root of a row. Both are fixed
 * once, when the binding is built.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {
    public final TextView label;

    public final ConstraintLayout rootLayout;

    /**
     * The arguments arrive root first, then label.
     */
    protected TextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ConstraintLayout rootLayout, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.label = label;
    }
}
