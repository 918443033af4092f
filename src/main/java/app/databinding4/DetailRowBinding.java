/*
 * Abstract binding for the detailRow layout that exposes eight of its views as public final
 * fields. The protected constructor sets them once, from views that its subclass pulls out of the
 * inflated tree. The binding holds no variables, and the static inflate methods build it from
 * LayoutIds.detailRow.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.navigation.args.LayoutIds;

public abstract class DetailRowBinding extends ViewDataBinding {

    public final View divider;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView timeText;

    public final ImageView iconImage;

    public final TextView durationText;

    public final TextView distanceText;

    public final ImageView badgeImage;

    /**
     * Arguments arrive in this fixed order, and DetailRowBindingImpl passes its mapped slots to
     * match it, so reordering the parameters here means reordering the casts there.
     */
    protected DetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, TextView titleText, TextView subtitleText, TextView timeText,
            ImageView iconImage, TextView durationText, TextView distanceText,
            ImageView badgeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.iconImage = iconImage;
        this.durationText = durationText;
        this.distanceText = distanceText;
        this.badgeImage = badgeImage;
    }

    /**
     * Uses the binding component returned by DataBindingUtil.getDefaultComponent().
     */
    public static DetailRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DetailRowBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The root comes back detached, because the parent is null and attachToParent is false.
        return ((DetailRowBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.detailRow, null, false, bindingComponent));
    }
}
