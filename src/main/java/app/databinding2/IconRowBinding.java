/*
 * Base binding type holding a linear layout container, a text label and an image icon that its
 * subclass locates.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final LinearLayout container;
    @androidx.annotation.NonNull
    public final TextView label;
    @androidx.annotation.NonNull
    public final ImageView icon;

    /**
     * The subclass fills these from indexes 1, 3 and 2 in that order.
     */
    protected IconRowBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container, TextView label, ImageView icon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.label = label;
        this.icon = icon;
    }
}
