/*
 * Holds the one ImageView that subclasses pass in, together with the static factories that create
 * a binding for LayoutIds.item_start. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and forward to the forms that take one. Those forms call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.navigation.args.LayoutIds;

/**
 * Binding for the item_start layout.
 */
public abstract class ShapeImageTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;

    protected ShapeImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once here and final afterwards; the subclass takes it from the slot that mapBindings
        // filled for the image id.
        this.image = image;
    }

    @NonNull
    public static ShapeImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShapeImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShapeImageTextBinding>inflateInternal(inflater, LayoutIds.item_start, root, attachToRoot, component);
    }

    @NonNull
    public static ShapeImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShapeImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is detached and has no parent
        // layout parameters.
        return ViewDataBinding.<ShapeImageTextBinding>inflateInternal(inflater, LayoutIds.item_start, null, false, component);
    }

    public static ShapeImageTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ShapeImageTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding returned for item_start is a ShapeImageTextBinding;
        // any other class makes it throw ClassCastException.
        return (ShapeImageTextBinding) ViewDataBinding.bind(component, view, LayoutIds.item_start);
    }
}
