/*
 * Abstract binding for a screen that holds one RecyclerView inside a ConstraintLayout; both are
 * public final fields set by the protected constructor.
 */
package app.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScreenBinding extends ViewDataBinding {

    public final RecyclerView itemList;

    /**
     * RecyclerScreenBindingImpl passes the layout root itself here.
     */
    public final ConstraintLayout containerLayout;

    protected RecyclerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView itemList, ConstraintLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.containerLayout = containerLayout;
    }
}
