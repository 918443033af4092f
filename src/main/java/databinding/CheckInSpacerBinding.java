/*
 * Binds the item_check_in_bug_report_header layout, which exposes no views, so callers use only
 * the binding's root. The overloads mirror the other bug-report bindings: inflate into an optional
 * parent, inflate detached, or bind an existing view. Each form without a component fills in
 * DataBindingUtil's default and forwards to the one that does the work.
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
 * Binding for the item_check_in_bug_report_header layout.
 */
public abstract class CheckInSpacerBinding extends ViewDataBinding {

    protected CheckInSpacerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CheckInSpacerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckInSpacerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CheckInSpacerBinding>inflateInternal(inflater, R.layout.item_check_in_bug_report_header, root, attachToRoot, component);
    }

    @NonNull
    public static CheckInSpacerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckInSpacerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CheckInSpacerBinding>inflateInternal(inflater, R.layout.item_check_in_bug_report_header, null, false, component);
    }

    public static CheckInSpacerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from the header layout rather than inflating a new one.
     */
    public static CheckInSpacerBinding bind(@NonNull View view, @Nullable Object component) {
        return (CheckInSpacerBinding) ViewDataBinding.bind(component, view, R.layout.item_check_in_bug_report_header);
    }
}
