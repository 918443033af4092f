/*
 * Binds the fragment_fitness_bug_report layout, exposing its list and a loading view as final
 * fields that the constructor sets once. The static overloads without a component forward
 * DataBindingUtil's default component to the ones that take a component, and those pass this
 * layout's id to ViewDataBinding, which builds the binding. inflate creates the views, under a
 * parent or not, while bind wraps views already inflated from the layout.
 */
package jp.sytatro.walk.template.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.co.zenmetro.thealthcare.R;

/**
 * Binding for the fragment_fitness_bug_report layout.
 */
public abstract class FragmentFitnessBugReportBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The loading view is a ContentLoadingProgressBar, whose show() and hide() wait briefly and
     * keep it up a minimum time, so a quick load doesn't flash it.
     */
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar loadingView;

    protected FragmentFitnessBugReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.core.widget.ContentLoadingProgressBar loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
    }

    @NonNull
    public static FragmentFitnessBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFitnessBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFitnessBugReportBinding>inflateInternal(inflater, R.layout.fragment_fitness_bug_report, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFitnessBugReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFitnessBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new root unattached to any view group.
        return ViewDataBinding.<FragmentFitnessBugReportBinding>inflateInternal(inflater, R.layout.fragment_fitness_bug_report, null, false, component);
    }

    public static FragmentFitnessBugReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFitnessBugReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFitnessBugReportBinding) ViewDataBinding.bind(component, view, R.layout.fragment_fitness_bug_report);
    }
}
