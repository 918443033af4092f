/*
 * Gives typed access to the in-app message dialog's views: the close icon, the image, the title,
 * the description and the action frame with its label. An instance comes from inflating with a
 * parent and attach flag, inflating detached, or binding to a view that already holds the layout.
 * Each overload without a component argument forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(), and all of them end in ViewDataBinding calls using
 * CampaignBindingIds.DIALOG_FRAGMENT_IN_APP_MESSAGE.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.inappmessage.CampaignBindingIds;

/**
 * Binding for the dialog_fragment_in_app_message layout.
 */
public abstract class SimpleMessageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView descriptionView;
    /**
     * The action is a FrameLayout rather than a Button, and its text sits in the separate
     * actionButtonText view.
     */
    @NonNull
    public final android.widget.FrameLayout actionButton;
    @NonNull
    public final android.widget.TextView actionButtonText;

    protected SimpleMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView closeButton,
            android.widget.ImageView imageView,
            android.widget.TextView titleView,
            android.widget.TextView descriptionView,
            android.widget.FrameLayout actionButton,
            android.widget.TextView actionButtonText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.imageView = imageView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.actionButton = actionButton;
        this.actionButtonText = actionButtonText;
    }

    @NonNull
    public static SimpleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When root is non-null and attachToRoot is true, the inflated view is added to root; with
     * false, root only supplies layout parameters and the view stays detached.
     */
    @NonNull
    public static SimpleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SimpleMessageBinding>inflateInternal(inflater, CampaignBindingIds.DIALOG_FRAGMENT_IN_APP_MESSAGE, root, attachToRoot, component);
    }

    @NonNull
    public static SimpleMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SimpleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same layout as the three-argument form, but with no parent, so no layout parameters from
        // a container are applied.
        return ViewDataBinding.<SimpleMessageBinding>inflateInternal(inflater, CampaignBindingIds.DIALOG_FRAGMENT_IN_APP_MESSAGE, null, false, component);
    }

    public static SimpleMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SimpleMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind wraps a view that was already inflated; the cast expects that view
        // to come from the in-app message layout, and the component argument may be null.
        return (SimpleMessageBinding) ViewDataBinding.bind(component, view, CampaignBindingIds.DIALOG_FRAGMENT_IN_APP_MESSAGE);
    }
}
