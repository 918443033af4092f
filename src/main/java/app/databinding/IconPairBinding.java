/*
 * Holds six views of the icon pair layout, five images and a label, and inflates that layout
 * through the data binding library. A subclass finds the views; the protected constructor stores
 * them in public final fields that callers read directly. The one-argument inflate supplies the
 * default component and defers to the two-argument overload.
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
 * Binding class for IconPair layout
 */
public abstract class IconPairBinding extends ViewDataBinding {

    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final TextView label;
    public final ImageView iconLeft;
    public final ImageView iconRight;

    protected IconPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView first, ImageView second, ImageView third,
                              TextView label, ImageView left, ImageView right) {
        // The base class gets the component, root and observed field count; zero is what the
        // implementation passes.
        super(_bindingComponent, _root, _localFieldCount);
        firstIcon = first;
        secondIcon = second;
        thirdIcon = third;
        this.label = label;
        iconLeft = left;
        iconRight = right;
    }


    /**
     * Same result as the two-argument overload called with the default component.
     */
    public static IconPairBinding inflate(LayoutInflater inflater) {
        // The default component is fetched and used for inflation
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IconPairBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The null parent and false attach flag return an unattached root, which the caller must
        // add to a view hierarchy. The cast needs CheckInBindingIds.iconPair to map to an
        // IconPairBinding subclass.
        return (IconPairBinding) ViewDataBinding.inflateInternal(inflater, CheckInBindingIds.iconPair, null, false, bindingComponent);
    }
}
