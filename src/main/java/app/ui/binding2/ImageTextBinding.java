/*
 * Binds an image-and-text layout with two images and four text views, and inflates it through
 * static helpers. inflate takes the default binding component and delegates to
 * inflateWithComponent. That method inflates LayoutIds.imageText with no parent and casts the
 * result to this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialog.args.LayoutIds;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final TextView caption;

    public final TextView footer;

    public final ImageView icon;

    public final TextView subtitle;

    public final ImageView thumbnail;

    public final TextView title;

    /**
     * The parameter order is caption, footer, subtitle, icon, thumbnail, title, which differs from
     * the field order above; the subclass matches it slot by slot.
     */
    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView caption, TextView footer, TextView subtitle,
                               ImageView icon, ImageView thumbnail, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caption = caption;
        this.footer = footer;
        this.subtitle = subtitle;
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    public static ImageTextBinding inflate(LayoutInflater inflater) {
        // The default component is looked up and passed on.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ImageTextBinding inflateWithComponent(LayoutInflater inflater,
                                                        Object component) {
        // The returned root has no parent, so callers attach it themselves.
        return (ImageTextBinding)inflateInternal(inflater, LayoutIds.imageText, null, false, component);
    }
}
