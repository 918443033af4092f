/*
 * Exposes the restart, copy and inquiry buttons of the item_check_in_bug_report_footer layout.
 * Callers either inflate it, into a given parent or detached, or bind an existing view. Overloads
 * without a component fill in DataBindingUtil's default and forward to the full form, which calls
 * inflateInternal or ViewDataBinding.bind with R.layout.item_check_in_bug_report_footer.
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
 * Binding for the item_check_in_bug_report_footer layout.
 */
public abstract class CheckInButReportsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button restartButton;
    @NonNull
    public final android.widget.Button copyButton;
    @NonNull
    public final android.widget.Button inquiryButton;

    /**
     * All three arguments are Buttons, so the restart, copy, inquiry order is the only thing
     * keeping each field on the right view.
     */
    protected CheckInButReportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button restartButton,
            android.widget.Button copyButton,
            android.widget.Button inquiryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.restartButton = restartButton;
        this.copyButton = copyButton;
        this.inquiryButton = inquiryButton;
    }

    /**
     * When attachToRoot is true the footer is added to root; otherwise root only supplies its
     * layout params.
     */
    @NonNull
    public static CheckInButReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckInButReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CheckInButReportsBinding>inflateInternal(inflater, R.layout.item_check_in_bug_report_footer, root, attachToRoot, component);
    }

    @NonNull
    public static CheckInButReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller adds the returned root and supplies its layout
     * params.
     */
    @NonNull
    public static CheckInButReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CheckInButReportsBinding>inflateInternal(inflater, R.layout.item_check_in_bug_report_footer, null, false, component);
    }

    public static CheckInButReportsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CheckInButReportsBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding from a view already inflated from the footer layout and casts it to
        // this type.
        return (CheckInButReportsBinding) ViewDataBinding.bind(component, view, R.layout.item_check_in_bug_report_footer);
    }
}
