/*
 * Holds the icon and label of the image row layout in public final fields, set once by the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding class for ImageRow layout
 */
public abstract class ImageRowBinding extends ViewDataBinding {

    public final ImageView rowIcon;
    public final TextView rowLabel;

    protected ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView icon, TextView label) {
        // Forwards the component, root and observed field count before storing the two views.
        super(_bindingComponent, _root, _localFieldCount);
        rowIcon = icon;
        rowLabel = label;
    }
}
