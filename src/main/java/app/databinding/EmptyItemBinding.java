/*
 * Abstract binding type for the item_chart_header layout, with no view fields of its own. Every
 * static overload ends in ViewDataBinding: inflate builds a new view tree from
 * R.layout.item_chart_header, and bind wraps a view that is already inflated. The forms that take
 * no component pass DataBindingUtil's default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.co.zenmetro.thealthcare.R;

/**
 * Binding for the item_chart_header layout.
 */
public abstract class EmptyItemBinding extends ViewDataBinding {

    /**
     * No view references are taken, so a subclass supplies only the component, the root and the
     * local field count.
     */
    protected EmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is false, the parent only supplies layout
        // parameters, and the new view is returned unattached.
        return ViewDataBinding.<EmptyItemBinding>inflateInternal(inflater, R.layout.item_chart_header, root, attachToRoot, component);
    }

    @NonNull
    public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root has no layout parameters
        // from a parent.
        return ViewDataBinding.<EmptyItemBinding>inflateInternal(inflater, R.layout.item_chart_header, null, false, component);
    }

    public static EmptyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EmptyItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding that ViewDataBinding finds for this layout id is an
        // EmptyItemBinding.
        return (EmptyItemBinding) ViewDataBinding.bind(component, view, R.layout.item_chart_header);
    }
}
