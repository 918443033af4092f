/*
 * Binds the activity_check_in_bug_report layout, whose one exposed view is a fragment container.
 * The static inflate and bind methods come in pairs: each overload without a component passes
 * DataBindingUtil's default component to the overload that takes one, which then hands this
 * layout's id to ViewDataBinding to build the binding. inflate creates new views from the layout,
 * while bind wraps a view that is already inflated.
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
 * Binding for the activity_check_in_bug_report layout.
 */
public abstract class ActivityCheckInBugReportBinding extends ViewDataBinding {
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    /**
     * The container is stored in a final field, so it stays the same for the life of the binding.
     */
    protected ActivityCheckInBugReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.fragment.app.FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static ActivityCheckInBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckInBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCheckInBugReportBinding>inflateInternal(inflater, R.layout.activity_check_in_bug_report, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCheckInBugReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckInBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, root is null and attachToRoot is false, so the inflated root is not
        // attached to any view group.
        return ViewDataBinding.<ActivityCheckInBugReportBinding>inflateInternal(inflater, R.layout.activity_check_in_bug_report, null, false, component);
    }

    public static ActivityCheckInBugReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCheckInBugReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCheckInBugReportBinding) ViewDataBinding.bind(component, view, R.layout.activity_check_in_bug_report);
    }
}
