/*
 * Holds a start text, an icon and an end text of the text row layout in public final fields that
 * the protected constructor sets once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding class for TextRow layout
 */
public abstract class TextRowBinding extends ViewDataBinding {

    public final TextView startText;
    public final ImageView rowIcon;
    public final TextView endText;

    protected TextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView start, ImageView icon, TextView end) {
        // Forwards the component, root and observed field count before storing the three views.
        super(_bindingComponent, _root, _localFieldCount);
        startText = start;
        rowIcon = icon;
        endText = end;
    }
}
