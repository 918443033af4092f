/*
 * Typed data-binding handle for the activity_fitness_bug_report layout, exposing its one
 * FragmentContainerView as fragmentContainer. The inflate overloads create the view tree, either
 * placed under a given parent or detached, and the bind overloads wrap a view tree that already
 * exists. Each overload without a component argument forwards the default binding component from
 * DataBindingUtil to the overload that takes one.
 */
package jp.sytatro.walk.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.co.zenmetro.thealthcare.R;

/**
 * Binding for the activity_fitness_bug_report layout.
 */
public abstract class ActivityFitnessBugReportBinding extends ViewDataBinding {
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    /**
     * Receives the container view already found in the layout; this class only stores it for
     * callers.
     */
    protected ActivityFitnessBugReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.fragment.app.FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static ActivityFitnessBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFitnessBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the returned binding's
        // root view is not added to it.
        return ViewDataBinding.<ActivityFitnessBugReportBinding>inflateInternal(inflater, R.layout.activity_fitness_bug_report, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFitnessBugReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFitnessBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container
        // until it is added somewhere.
        return ViewDataBinding.<ActivityFitnessBugReportBinding>inflateInternal(inflater, R.layout.activity_fitness_bug_report, null, false, component);
    }

    /**
     * For a view tree already inflated from activity_fitness_bug_report by other means, such as
     * setContentView.
     */
    public static ActivityFitnessBugReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFitnessBugReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFitnessBugReportBinding) ViewDataBinding.bind(component, view, R.layout.activity_fitness_bug_report);
    }
}
