/*
 * Holds the eight views of a chip list item as public final fields. A concrete subclass locates
 * the views and passes them to the constructor, which fills the fields once. The base
 * ViewDataBinding receives the component, root and local field count.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipListItemBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView startIcon;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final ChipGroup tagGroup;

    @NonNull
    public final TextView priceText;

    /**
     * The views arrive in a fixed order that a subclass must follow, and each argument is stored
     * as-is in the field of the same name.
     */
    protected ChipListItemBinding(Object bindingComponent, View root, int localFieldCount, @NonNull Barrier barrier, @NonNull ImageView startIcon, @NonNull ImageView endIcon, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView badgeIcon, @NonNull ChipGroup tagGroup, @NonNull TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeIcon = badgeIcon;
        this.tagGroup = tagGroup;
        this.priceText = priceText;
    }
}
