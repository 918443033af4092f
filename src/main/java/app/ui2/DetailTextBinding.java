/*
 * Typed binding for a detail layout with five text views and a status icon, exposed as final
 * fields that callers read after inflation. inflate falls back to the default binding component.
 * inflateWithComponent inflates LayoutIds.detailText without a parent.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res2.LayoutIds;

public abstract class DetailTextBinding extends ViewDataBinding {
    public final TextView detailText;
    public final TextView footerText;
    public final ImageView statusIcon;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * The arguments arrive in a fixed positional order that differs from the field order. The
     * implementation's cast list must match it exactly, or views land in the wrong fields or a
     * cast throws.
     */
    protected DetailTextBinding(Object bindingComponent, View root, int localFieldCount, TextView detailText, TextView subtitleText, TextView titleText, ImageView statusIcon, TextView valueText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.detailText = detailText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.statusIcon = statusIcon;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    public static DetailTextBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DetailTextBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.detailText, null, false, bindingComponent);
    }
}
