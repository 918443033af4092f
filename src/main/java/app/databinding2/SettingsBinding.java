/*
 * Abstract binding for the settings layout. It stores final references to seventeen views: ten
 * text views, an image, a divider, a spacer, a spinner, a frame container, a progress bar and an
 * action text view. It also offers static inflate helpers. The constructor stores each view as
 * passed. The one-argument inflate fills in the default binding component and delegates to the
 * two-argument form, which inflates LayoutIds.settings unattached and casts the result to this
 * type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class SettingsBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView subtitle;
    public final TextView label;
    public final TextView hint;
    public final TextView summary;
    public final TextView option;
    public final TextView caption;
    public final TextView description;
    public final TextView version;
    public final TextView footer;
    public final ImageView icon;
    public final View divider;
    public final Space spacer;
    public final Spinner picker;
    public final FrameLayout container;
    public final ContentLoadingProgressBar progress;
    public final TextView action;

    /**
     * Parameters are positional, so a subclass must pass views in exactly this order. Many
     * neighbouring parameters share the TextView type, so a swap would compile but bind the wrong
     * view.
     */
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title,
            TextView subtitle, TextView label, TextView hint, TextView summary, TextView option,
            TextView caption, TextView description, TextView version, TextView footer, ImageView icon,
            View divider, Space spacer, Spinner picker, FrameLayout container,
            ContentLoadingProgressBar progress, TextView action) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.hint = hint;
        this.summary = summary;
        this.option = option;
        this.caption = caption;
        this.description = description;
        this.version = version;
        this.footer = footer;
        this.icon = icon;
        this.divider = divider;
        this.spacer = spacer;
        this.picker = picker;
        this.container = container;
        this.progress = progress;
        this.action = action;
    }

    /**
     * Inflates with the default component, no parent and attachToParent false. The caller must
     * attach the returned root itself.
     */
    public static SettingsBinding inflate(LayoutInflater inflater) {
        return SettingsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attachToParent false means no parent layout params are generated for the
     * root, and the caller must add the root to a container.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, Object component) {
        return (SettingsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.settings,
                null, false, component);
    }

}
