/*
 * Abstract binding for the item_campaign_rally_list layout, whose id is read from LayoutIds rather
 * than R.layout. It exposes two image views, a subtitle and a title text view, and a divider view.
 * CardInfoItemBinding fills these from the layout's mapped slots. The static inflate overloads
 * build a new view tree, and the bind overloads wrap an existing view, each through
 * ViewDataBinding with this layout id. When no component is given, they fall back to
 * DataBindingUtil's default component.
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
 * Binding for the item_campaign_rally_list layout.
 */
public abstract class CardInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView campaignRallyStatusImage;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * The divider is typed as a plain View, so any view class at that id fits.
     */
    @NonNull
    public final android.view.View divider;

    /**
     * The parameter order must match the order of bindings[1] to bindings[5] that
     * CardInfoItemBinding passes.
     */
    protected CardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView image,
            android.widget.ImageView campaignRallyStatusImage,
            android.widget.TextView subtitleText,
            android.widget.TextView titleText,
            android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.campaignRallyStatusImage = campaignRallyStatusImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.divider = divider;
    }

    @NonNull
    public static CardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false supplies only layout parameters; true also adds
        // the new view to root.
        return ViewDataBinding.<CardInfoBinding>inflateInternal(inflater, LayoutIds.item_campaign_rally_list, root, attachToRoot, component);
    }

    @NonNull
    public static CardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment: the returned root has no layout parameters from a parent.
        return ViewDataBinding.<CardInfoBinding>inflateInternal(inflater, LayoutIds.item_campaign_rally_list, null, false, component);
    }

    public static CardInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding found for this layout id extends CardInfoBinding.
        return (CardInfoBinding) ViewDataBinding.bind(component, view, LayoutIds.item_campaign_rally_list);
    }
}
