/*
 * Binds the item_fitness_bug_report_header layout, which has no view fields, so only the root is
 * reachable through the binding. Like the other fitness bug-report bindings, it can be inflated
 * into an optional parent, inflated detached, or bound to an existing view. The forms without a
 * component use DataBindingUtil's default and forward to the form that does the work.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.co.zenmetro.thealthcare.R;

/**
 * Binding for the item_fitness_bug_report_header layout.
 */
public abstract class FitnessSpacerBinding extends ViewDataBinding {

    protected FitnessSpacerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FitnessSpacerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FitnessSpacerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FitnessSpacerBinding>inflateInternal(inflater, R.layout.item_fitness_bug_report_header, root, attachToRoot, component);
    }

    @NonNull
    public static FitnessSpacerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FitnessSpacerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FitnessSpacerBinding>inflateInternal(inflater, R.layout.item_fitness_bug_report_header, null, false, component);
    }

    public static FitnessSpacerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds the binding from a view already inflated from the header layout.
     */
    public static FitnessSpacerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FitnessSpacerBinding) ViewDataBinding.bind(component, view, R.layout.item_fitness_bug_report_header);
    }
}
