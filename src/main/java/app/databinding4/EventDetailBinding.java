/*
 * Abstract binding for the eventDetail layout that exposes fifteen views as public final fields,
 * which the protected constructor sets once. Among them are two ConstraintLayout Barriers and two
 * Groups. It declares no variables, and the static inflate methods create it from
 * LayoutIds.eventDetail.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.navigation.args.LayoutIds;

public abstract class EventDetailBinding extends ViewDataBinding {

    public final View separator;

    public final Space gapSpace;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * EventDetailBindingImpl fills this from the view whose id is RallyViewIds.eventTimeText, not
     * from a plain timeText id.
     */
    public final TextView timeText;

    /**
     * This is filled from the view with id RallyViewIds.iconImage.
     */
    public final ImageView statusIcon;

    /**
     * A Barrier lays out against the furthest edge of the views it references, and it draws
     * nothing itself.
     */
    public final Barrier topBarrier;

    public final Barrier bottomBarrier;

    public final TextView valueText;

    public final TextView unitText;

    public final TextView noteText;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so hiding the
     * Group hides that whole set together.
     */
    public final Group detailGroup;

    public final TextView footerText;

    public final Group footerGroup;

    public final TextView actionText;

    protected EventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View separator, Space gapSpace, TextView titleText, TextView subtitleText,
            TextView timeText, ImageView statusIcon, Barrier topBarrier, Barrier bottomBarrier,
            TextView valueText, TextView unitText, TextView noteText, Group detailGroup,
            TextView footerText, Group footerGroup, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separator = separator;
        this.gapSpace = gapSpace;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.statusIcon = statusIcon;
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.valueText = valueText;
        this.unitText = unitText;
        this.noteText = noteText;
        this.detailGroup = detailGroup;
        this.footerText = footerText;
        this.footerGroup = footerGroup;
        this.actionText = actionText;
    }

    /**
     * Uses the binding component returned by DataBindingUtil.getDefaultComponent().
     */
    public static EventDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EventDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // This returns a detached root, because the parent is null and attachToParent is false.
        return ((EventDetailBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.eventDetail, null, false, bindingComponent));
    }
}
