/*
 * Abstract binding for the summaryCard layout that exposes twelve views as public final fields,
 * assigned once by the protected constructor. Among them are a ShapeableImageView, a Group and two
 * Barriers. It has no variables, and the static inflate methods build it from
 * LayoutIds.summaryCard.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.navigation.args.LayoutIds;

public abstract class SummaryCardBinding extends ViewDataBinding {

    public final View divider;

    public final ShapeableImageView avatarImage;

    /**
     * A Group changes the visibility of all the views it references at once.
     */
    public final Group contentGroup;

    public final Space spacer;

    public final TextView nameText;

    public final TextView roleText;

    public final TextView emailText;

    /**
     * Both Barriers place constraints against the furthest edge of the views they reference, and
     * they draw nothing.
     */
    public final Barrier startBarrier;

    public final Barrier endBarrier;

    public final TextView phoneText;

    public final TextView addressText;

    public final TextView notesText;

    /**
     * Any subclass that constructs this must pass the views in exactly this order, because each
     * argument is stored in the field at its position.
     */
    protected SummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, ShapeableImageView avatarImage, Group contentGroup, Space spacer,
            TextView nameText, TextView roleText, TextView emailText, Barrier startBarrier,
            Barrier endBarrier, TextView phoneText, TextView addressText, TextView notesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.contentGroup = contentGroup;
        this.spacer = spacer;
        this.nameText = nameText;
        this.roleText = roleText;
        this.emailText = emailText;
        this.startBarrier = startBarrier;
        this.endBarrier = endBarrier;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.notesText = notesText;
    }

    /**
     * Uses the binding component returned by DataBindingUtil.getDefaultComponent().
     */
    public static SummaryCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SummaryCardBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToParent false returns a detached root, which the caller
        // attaches.
        return ((SummaryCardBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.summaryCard, null, false, bindingComponent));
    }
}
