/*
 * Holds typed references to the six views of the fitness layout and offers static entry points
 * that inflate that layout through the data binding runtime. A subclass such as FitnessBinding
 * finds the views in the inflated tree and passes them to the protected constructor in a fixed
 * order. Callers then reach each view through the public final fields.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.navigation.args.LayoutIds;

public abstract class FitnessBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView statusText;

    /**
     * Arguments are assigned by position, so a subclass must pass the views in exactly this order;
     * four of them are TextView, so swapping two still compiles but wires the wrong view to a
     * field.
     */
    protected FitnessBaseBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            @NonNull TextView titleText,
            @NonNull View divider,
            @NonNull TextView subtitleText,
            @NonNull TextView valueText,
            @NonNull ImageView iconView,
            @NonNull TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.iconView = iconView;
        this.statusText = statusText;
    }

    /**
     * Inflates the fitness layout, passing the default binding component.
     */
    @NonNull
    public static app.databinding4.FitnessBaseBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // The default component is whatever was set globally on DataBindingUtil and may be null;
        // the two-argument overload accepts null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static app.databinding4.FitnessBaseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent
    ) {
        // The layout is inflated with no parent and attachToParent false, so the returned root is
        // detached and the caller must add getRoot() to a view hierarchy; the cast holds only if
        // the runtime's binding for this layout extends this type.
        return (app.databinding4.FitnessBaseBinding) inflateInternal(inflater, /*layoutResId*/ LayoutIds.fitness, null, /*attachToParent*/ false, _bindingComponent);
    }
}
