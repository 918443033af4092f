/*
 * Abstract binding for the item_step_count layout that exposes seven text views: a date, plus a
 * value view and a unit view for each of step count, calories and distance. Subclasses pass the
 * views they found to the protected constructor, which stores them in final public fields in
 * parameter order. The static inflate overloads build a new view tree from
 * R.layout.item_step_count, and the bind overloads wrap an existing one. Both go through
 * ViewDataBinding, and the forms without a component use DataBindingUtil's default.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.co.zenmetro.thealthcare.R;

/**
 * Binding for the item_step_count layout.
 */
public abstract class StepCountItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView stepCountText;
    @NonNull
    public final android.widget.TextView stepUnitText;
    @NonNull
    public final android.widget.TextView caloriesText;
    @NonNull
    public final android.widget.TextView caloriesUnitText;
    @NonNull
    public final android.widget.TextView distanceText;
    @NonNull
    public final android.widget.TextView distanceUnitText;

    /**
     * All seven view parameters share one type and are matched by position. A subclass that swaps,
     * say, caloriesText and caloriesUnitText compiles, but the number then lands in the unit view.
     */
    protected StepCountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView dateText,
            android.widget.TextView stepCountText,
            android.widget.TextView stepUnitText,
            android.widget.TextView caloriesText,
            android.widget.TextView caloriesUnitText,
            android.widget.TextView distanceText,
            android.widget.TextView distanceUnitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.stepCountText = stepCountText;
        this.stepUnitText = stepUnitText;
        this.caloriesText = caloriesText;
        this.caloriesUnitText = caloriesUnitText;
        this.distanceText = distanceText;
        this.distanceUnitText = distanceUnitText;
    }

    @NonNull
    public static StepCountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StepCountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false lends only layout parameters, and the view is
        // returned unattached.
        return ViewDataBinding.<StepCountItemBinding>inflateInternal(inflater, R.layout.item_step_count, root, attachToRoot, component);
    }

    @NonNull
    public static StepCountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StepCountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root has no layout parameters until a caller
        // adds it to a view group.
        return ViewDataBinding.<StepCountItemBinding>inflateInternal(inflater, R.layout.item_step_count, null, false, component);
    }

    public static StepCountItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StepCountItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding looked up for R.layout.item_step_count is a
        // StepCountItemBinding.
        return (StepCountItemBinding) ViewDataBinding.bind(component, view, R.layout.item_step_count);
    }
}
