/*
 * Abstract binding for the item_campaign_start layout that exposes one image view. Subclasses pass
 * the view they found to the protected constructor. The static inflate overloads build the layout
 * from LayoutIds.item_campaign_start, and the bind overloads wrap a view already inflated from it.
 * All of them go through ViewDataBinding and use DataBindingUtil's default component when none is
 * given.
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
 * Binding for the item_campaign_start layout.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false lends only layout parameters; true also adds the
        // new view to root.
        return ViewDataBinding.<ImageTextBinding>inflateInternal(inflater, LayoutIds.item_campaign_start, root, attachToRoot, component);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment: the root gets no layout parameters from a parent until a
        // caller adds it to one.
        return ViewDataBinding.<ImageTextBinding>inflateInternal(inflater, LayoutIds.item_campaign_start, null, false, component);
    }

    public static ImageTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImageTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding that ViewDataBinding finds for this layout id extends
        // ImageTextBinding.
        return (ImageTextBinding) ViewDataBinding.bind(component, view, LayoutIds.item_campaign_start);
    }
}
