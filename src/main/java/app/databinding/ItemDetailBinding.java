/*
 * Holds two labels, a Barrier, an icon and a value text of the item detail layout. The protected
 * constructor sets them once from the views a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

/**
 * Binding class for ItemDetail layout
 */
public abstract class ItemDetailBinding extends ViewDataBinding {

    public final TextView firstLabel;
    public final TextView secondLabel;
    public final Barrier barrier;
    public final ImageView icon;
    public final TextView valueText;

    protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView first, TextView second, Barrier barrier, ImageView icon,
                                TextView value) {
        // The base class receives the component, root and observed field count before the five
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        firstLabel = first;
        secondLabel = second;
        this.barrier = barrier;
        this.icon = icon;
        valueText = value;
    }
}
