/*
 * Abstract binding for a row of four icons and a label, exposing six views as public final fields
 * set once by the protected constructor. HomeScreenBinding holds one of these as headerRow.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailRowBinding extends ViewDataBinding {

    /**
     * This is not the root: ThumbnailRowBindingImpl fills it from slot 1 and keeps the real root
     * privately as rootLayout.
     */
    public final ConstraintLayout containerLayout;

    public final ImageView leftIcon;

    public final ImageView centerIcon;

    public final ImageView rightIcon;

    public final TextView labelText;

    public final ImageView trailingIcon;

    protected ThumbnailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout containerLayout, ImageView leftIcon, ImageView centerIcon,
            ImageView rightIcon, TextView labelText, ImageView trailingIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.labelText = labelText;
        this.trailingIcon = trailingIcon;
    }
}
