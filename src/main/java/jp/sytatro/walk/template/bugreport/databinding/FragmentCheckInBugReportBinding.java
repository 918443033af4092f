/*
 * Binds the fragment_check_in_bug_report layout, exposing its list and its loading progress bar as
 * final fields set once in the constructor. Each static inflate or bind overload without a
 * component passes DataBindingUtil's default component on to the overload that takes one, and
 * those call ViewDataBinding with this layout's id. inflate builds new views, under a parent or
 * not, and bind wraps a view already inflated from the layout.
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
 * Binding for the fragment_check_in_bug_report layout.
 */
public abstract class FragmentCheckInBugReportBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * When driven by its show() and hide() methods, a ContentLoadingProgressBar waits briefly
     * before appearing and stays up a minimum time, so short loads don't flash it.
     */
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;

    protected FragmentCheckInBugReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.core.widget.ContentLoadingProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @NonNull
    public static FragmentCheckInBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckInBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCheckInBugReportBinding>inflateInternal(inflater, R.layout.fragment_check_in_bug_report, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCheckInBugReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckInBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the new root is not attached to any view
        // group.
        return ViewDataBinding.<FragmentCheckInBugReportBinding>inflateInternal(inflater, R.layout.fragment_check_in_bug_report, null, false, component);
    }

    public static FragmentCheckInBugReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCheckInBugReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCheckInBugReportBinding) ViewDataBinding.bind(component, view, R.layout.fragment_check_in_bug_report);
    }
}
