/*
 * Abstract binding for a row with a single label inside a ConstraintLayout; both are public final
 * fields set once by the protected constructor, and TitleRowBindingImpl passes its root layout as
 * containerLayout.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleRowBinding extends ViewDataBinding {

    public final ConstraintLayout containerLayout;

    public final TextView labelText;

    protected TitleRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout containerLayout, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.labelText = labelText;
    }
}
