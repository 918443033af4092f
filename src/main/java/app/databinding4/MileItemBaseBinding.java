/*
 * Holds the sixteen views of a mile item layout, from text fields and two guidelines to a group,
 * an icon and a badge, as public final fields. They are set once through the protected
 * constructor, which MileItemBinding calls with views it found by id. No inflate method is offered
 * here.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class MileItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final Guideline startGuide;
    @NonNull
    public final Guideline endGuide;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final Group groupView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView paceText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final AppCompatTextView badgeText;

    /**
     * Assigned by position, and the parameter order differs from the field order; most parameters
     * are TextView, so passing two in the wrong order still compiles but binds the wrong view.
     */
    protected MileItemBaseBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView valueText,
            @NonNull TextView labelText,
            @Nullable TextView extraText,
            @Nullable TextView footerText,
            @NonNull Guideline startGuide,
            @NonNull Guideline endGuide,
            @NonNull ImageView iconView,
            @NonNull AppCompatTextView badgeText,
            @Nullable TextView captionText,
            @NonNull TextView noteText,
            @NonNull Group groupView,
            @NonNull TextView timeText,
            @NonNull TextView paceText,
            @NonNull TextView distanceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.extraText = extraText;
        this.footerText = footerText;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.iconView = iconView;
        this.badgeText = badgeText;
        this.captionText = captionText;
        this.noteText = noteText;
        this.groupView = groupView;
        this.timeText = timeText;
        this.paceText = paceText;
        this.distanceText = distanceText;
    }
}
