/*
 * Binds the fragment_step_count_chart layout to its two views, a RecyclerView and a
 * ContentLoadingProgressBar, held as final fields set once by the constructor. The static inflate
 * overloads create the views from the layout, while the bind overloads attach to a root view
 * already inflated from it. Every overload without a component passes DataBindingUtil's default
 * component. Each factory returns this base type, so callers use the fields without knowing the
 * concrete binding class.
 */
package jp.sytatro.walk.template.stepcount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.co.zenmetro.thealthcare.R;

/**
 * Binding for the fragment_step_count_chart layout.
 */
public abstract class FragmentStepCountChartBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar loadingView;

    protected FragmentStepCountChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.core.widget.ContentLoadingProgressBar loadingView) {
        // The local field count sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
    }

    @NonNull
    public static FragmentStepCountChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout parameters, and the caller adds
        // the returned root itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStepCountChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentStepCountChartBinding>inflateInternal(inflater, R.layout.fragment_step_count_chart, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStepCountChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStepCountChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root view gets no layout parameters from one until the caller
        // adds it.
        return ViewDataBinding.<FragmentStepCountChartBinding>inflateInternal(inflater, R.layout.fragment_step_count_chart, null, false, component);
    }

    public static FragmentStepCountChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStepCountChartBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentStepCountChartBinding) ViewDataBinding.bind(component, view, R.layout.fragment_step_count_chart);
    }
}
