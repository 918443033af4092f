/*
 * Holds the icon, title and subtitle views of a status layout as public final fields.
 * StatusBinding sets them once through the protected constructor. No inflate method is offered
 * here.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StatusBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Assigned by position; titleText and subtitleText are both TextView, so their order must not
     * be swapped by a subclass.
     */
    protected StatusBaseBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            @NonNull ImageView iconView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
