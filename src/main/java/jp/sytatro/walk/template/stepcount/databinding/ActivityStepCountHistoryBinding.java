/*
 * Gives typed access to the fragment container of activity_step_count_history, named by R.layout.
 * It follows the same pattern: two inflate forms with a parent and attach flag, two detached
 * inflate forms, and two bind forms for an already inflated view. Each short form supplies
 * DataBindingUtil's default component and delegates to its longer twin.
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
 * Binding for the activity_step_count_history layout.
 */
public abstract class ActivityStepCountHistoryBinding extends ViewDataBinding {
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    protected ActivityStepCountHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.fragment.app.FragmentContainerView fragmentContainer) {
        // Keeps the container view in a final field. The rest goes to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static ActivityStepCountHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout params. With attachToRoot true, the root is also added to
        // that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStepCountHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityStepCountHistoryBinding>inflateInternal(inflater, R.layout.activity_step_count_history, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStepCountHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStepCountHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflate: no parent and no attaching, so the root's layout_* attributes wait for
        // whatever adds it, such as setContentView.
        return ViewDataBinding.<ActivityStepCountHistoryBinding>inflateInternal(inflater, R.layout.activity_step_count_history, null, false, component);
    }

    public static ActivityStepCountHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStepCountHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout. The layout id tells ViewDataBinding
        // which binding to create.
        return (ActivityStepCountHistoryBinding) ViewDataBinding.bind(component, view, R.layout.activity_step_count_history);
    }
}
