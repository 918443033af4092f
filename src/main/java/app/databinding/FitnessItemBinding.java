/*
 * Abstract binding for the item_history_chart_fitness layout that exposes four text views: a
 * title, a step average, calories and distance. A subclass passes the views it found to the
 * protected constructor, which stores them in final fields. The static inflate and bind overloads
 * create or wrap the view tree through ViewDataBinding for this fixed layout id. Overloads that
 * take no component fall back to DataBindingUtil's default.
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
 * Binding for the item_history_chart_fitness layout.
 */
public abstract class FitnessItemBinding extends ViewDataBinding {
    /**
     * These fields are set once in the constructor and never reassigned.
     */
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView stepAverageText;
    @NonNull
    public final android.widget.TextView caloriesText;
    @NonNull
    public final android.widget.TextView distanceText;

    /**
     * The four views are positional and all of one type, so a subclass that swaps two of them
     * still compiles but puts each value in the wrong view.
     */
    protected FitnessItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView titleText,
            android.widget.TextView stepAverageText,
            android.widget.TextView caloriesText,
            android.widget.TextView distanceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.stepAverageText = stepAverageText;
        this.caloriesText = caloriesText;
        this.distanceText = distanceText;
    }

    @NonNull
    public static FitnessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FitnessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false supplies only layout parameters. With
        // attachToRoot true, the new view is added to root.
        return ViewDataBinding.<FitnessItemBinding>inflateInternal(inflater, R.layout.item_history_chart_fitness, root, attachToRoot, component);
    }

    @NonNull
    public static FitnessItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FitnessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the returned root carries no layout parameters from a
        // parent until a caller adds it to one.
        return ViewDataBinding.<FitnessItemBinding>inflateInternal(inflater, R.layout.item_history_chart_fitness, null, false, component);
    }

    public static FitnessItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FitnessItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding looked up for this layout id extends
        // FitnessItemBinding.
        return (FitnessItemBinding) ViewDataBinding.bind(component, view, R.layout.item_history_chart_fitness);
    }
}
