/*
 * Abstract binding for the footer layout. It keeps final references to ten views, including the
 * ConstraintLayout root, and offers static inflate methods. The one-argument inflate supplies the
 * default binding component and delegates to the two-argument form. That form inflates
 * LayoutIds.footer without a parent and casts the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class FooterBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView subtitle;
    public final TextView caption;
    public final View divider;
    public final ConstraintLayout panel;
    public final TextView copyright;
    public final TextView link;
    public final TextView version;
    public final ImageView logo;
    /**
     * Exposed as a public field, unlike the bindings here that keep their root private.
     * FooterBindingImpl fills it from slot 0.
     */
    public final ConstraintLayout root;

    protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title,
            TextView subtitle, TextView caption, View divider, ConstraintLayout panel, TextView copyright,
            TextView link, TextView version, ImageView logo, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.divider = divider;
        this.panel = panel;
        this.copyright = copyright;
        this.link = link;
        this.version = version;
        this.logo = logo;
        this.root = root;
    }

    /**
     * Inflates with the default component, no parent and attachToParent false; the caller
     * attaches the returned root.
     */
    public static FooterBinding inflate(LayoutInflater inflater) {
        return FooterBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding unattached. If the binding created for LayoutIds.footer is of another
     * type, the cast throws.
     */
    public static FooterBinding inflate(LayoutInflater inflater, Object component) {
        return (FooterBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.footer, null,
                false, component);
    }

}
