/*
 * Holds the single ImageView of an icon layout, assigned once by a subclass constructor; this type
 * offers no inflate method.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    protected IconBaseBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            @NonNull ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }
}
