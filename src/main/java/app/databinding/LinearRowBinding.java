/*
 * Holds the row container and label of the linear row layout in public final fields, set once by
 * the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding class for LinearRow layout
 */
public abstract class LinearRowBinding extends ViewDataBinding {

    public final LinearLayout rowLayout;
    public final TextView rowLabel;

    protected LinearRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout layout, TextView label) {
        // Hands the component, root and observed field count to the base class before the two
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        rowLayout = layout;
        rowLabel = label;
    }
}
