/*
 * Holds four image views and one text view of the icon item layout and inflates that layout
 * through the data binding library. A subclass supplies the views, and the protected constructor
 * keeps them in public final fields. The no-component inflate delegates to the overload that takes
 * a component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dialog.args.CheckInBindingIds;

/**
 * Binding class for IconItem layout
 */
public abstract class IconItemBinding extends ViewDataBinding {

    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final TextView label;
    public final ImageView badge;

    protected IconItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView first, ImageView second, ImageView third,
                              TextView label, ImageView badge) {
        // Passes the component, root and observed field count to the base class; the
        // implementation uses zero.
        super(_bindingComponent, _root, _localFieldCount);
        firstIcon = first;
        secondIcon = second;
        thirdIcon = third;
        this.label = label;
        this.badge = badge;
    }


    /**
     * Equivalent to the two-argument call with the library's default component.
     */
    public static IconItemBinding inflate(LayoutInflater inflater) {
        // The default component is fetched and used for inflation
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IconItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The root is inflated without a parent and not attached, so the caller must place it in a
        // hierarchy.
        return (IconItemBinding) ViewDataBinding.inflateInternal(inflater, CheckInBindingIds.iconItem, null, false, bindingComponent);
    }
}
