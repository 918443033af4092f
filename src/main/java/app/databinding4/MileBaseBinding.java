/*
 * Holds the views of a mile layout, including its root container, as public final fields set once
 * through the protected constructor. MileBinding finds these views by id and passes them in
 * parameter order. No inflate method is offered here.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MileBaseBinding extends ViewDataBinding {

    /**
     * Assigned by position: the title, icon, subtitle, value, divider, separator and status views
     * come first and the container last, so a subclass must keep exactly this order.
     */
    protected MileBaseBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView titleText,
            ImageView iconView,
            TextView subtitleText,
            TextView valueText,
            View divider,
            View separator,
            TextView statusText,
            ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.divider = divider;
        this.separator = separator;
        this.statusText = statusText;
        this.container = container;
    }

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final View divider;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView statusText;
    /**
     * MileBinding passes the layout's root view, slot 0, here, so the root itself is reachable
     * through this field.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

}
