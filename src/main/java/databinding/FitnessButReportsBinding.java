/*
 * Exposes the restart and copy buttons and an inquiry text of the item_fitness_bug_report_footer
 * layout. It can be inflated into a parent, inflated detached, or bound to an existing view. Each
 * overload lacking a component uses DataBindingUtil's default and forwards to the full form, which
 * passes R.layout.item_fitness_bug_report_footer to inflateInternal or ViewDataBinding.bind.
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
 * Binding for the item_fitness_bug_report_footer layout.
 */
public abstract class FitnessButReportsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button restartButton;
    @NonNull
    public final android.widget.Button copyButton;
    @NonNull
    public final android.widget.TextView inquiryText;

    /**
     * The two Buttons share a type, so only their argument order keeps restart and copy on the
     * right fields.
     */
    protected FitnessButReportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button restartButton,
            android.widget.Button copyButton,
            android.widget.TextView inquiryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.restartButton = restartButton;
        this.copyButton = copyButton;
        this.inquiryText = inquiryText;
    }

    /**
     * root supplies the footer's layout params; with attachToRoot true the footer is also added to
     * it.
     */
    @NonNull
    public static FitnessButReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FitnessButReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FitnessButReportsBinding>inflateInternal(inflater, R.layout.item_fitness_bug_report_footer, root, attachToRoot, component);
    }

    @NonNull
    public static FitnessButReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent the caller must add the returned root and supply its layout params.
     */
    @NonNull
    public static FitnessButReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FitnessButReportsBinding>inflateInternal(inflater, R.layout.item_fitness_bug_report_footer, null, false, component);
    }

    public static FitnessButReportsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from the footer layout instead of creating a new one.
     */
    public static FitnessButReportsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FitnessButReportsBinding) ViewDataBinding.bind(component, view, R.layout.item_fitness_bug_report_footer);
    }
}
