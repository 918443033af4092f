/*
 * Base binding type that stores a left icon, a right icon and a divider guideline found by its
 * subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class IconPairBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView leftIcon;
    @androidx.annotation.NonNull
    public final ImageView rightIcon;
    @androidx.annotation.NonNull
    public final Guideline divider;

    /**
     * The subclass passes index 2 as leftIcon and index 1 as rightIcon.
     */
    protected IconPairBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView leftIcon, ImageView rightIcon, Guideline divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.divider = divider;
    }
}
