/*
 * Holds public final references to nine views of the group item layout, including a constraint
 * Group and a Barrier. The protected constructor sets them once from the views a subclass finds.
 * There is no inflate method here, so instances come only through a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Binding class for GroupItem layout
 */
public abstract class GroupItemBinding extends ViewDataBinding {

    public final TextView primaryText;
    public final TextView secondaryText;
    public final Group group;
    public final TextView labelText;
    public final ImageView iconView;
    public final TextView valueText;
    public final Barrier barrier;
    public final ImageView badgeIcon;
    public final TextView captionText;

    protected GroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView primary, TextView secondary, Group group, TextView label,
                               ImageView icon, TextView value, Barrier barrier, ImageView badge,
                               TextView caption) {
        // Forwards the component, root and observed field count to the base class before it stores
        // the nine views.
        super(_bindingComponent, _root, _localFieldCount);
        primaryText = primary;
        secondaryText = secondary;
        this.group = group;
        labelText = label;
        iconView = icon;
        valueText = value;
        this.barrier = barrier;
        badgeIcon = badge;
        captionText = caption;
    }
}
