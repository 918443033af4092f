/*
 * Declares the two views a subclass must supply, a FrameLayout container and a ShapeableImageView,
 * along with the static entry points that create a binding for the layout. Every inflate overload
 * ends in inflateInternal with LayoutIds.item_rally_list_grid, and both bind overloads end in
 * ViewDataBinding.bind with the same id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to their component-taking forms.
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
 * Binding for the item_rally_list_grid layout.
 */
public abstract class ShapeImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView image;

    protected ShapeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout container,
            com.google.android.material.imageview.ShapeableImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
    }

    @NonNull
    public static ShapeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShapeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; with false, root only
        // supplies layout parameters, and a null root supplies none.
        return ViewDataBinding.<ShapeImageBinding>inflateInternal(inflater, LayoutIds.item_rally_list_grid, root, attachToRoot, component);
    }

    @NonNull
    public static ShapeImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShapeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view comes back detached and without parent
        // layout parameters.
        return ViewDataBinding.<ShapeImageBinding>inflateInternal(inflater, LayoutIds.item_rally_list_grid, null, false, component);
    }

    public static ShapeImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ShapeImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding returned for this layout id is a ShapeImageBinding; a
        // binding of any other class makes it throw ClassCastException.
        return (ShapeImageBinding) ViewDataBinding.bind(component, view, LayoutIds.item_rally_list_grid);
    }
}
