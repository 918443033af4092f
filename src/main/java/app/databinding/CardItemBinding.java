/*
 * Holds typed references to the nine views of the card item layout and creates bindings by
 * inflating that layout through the data binding library. A concrete subclass finds the views and
 * hands them to the protected constructor, which stores each one in a public final field, so
 * callers use the views directly instead of searching by id. Both inflate overloads end in a
 * single library call that picks the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dialog.args.CheckInBindingIds;

/**
 * Binding class for CardItem layout
 */
public abstract class CardItemBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final LinearLayout detailRow;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView footerText;
    public final ConstraintLayout innerLayout;

    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CardView cardView, ConstraintLayout content,
                              LinearLayout detailRow, TextView title, TextView subtitle,
                              ImageView left, ImageView right, TextView footer,
                              ConstraintLayout inner) {
        // The base class takes the binding component, the root view and the number of observed
        // local fields; the implementation below passes zero, so no fields are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        contentLayout = content;
        this.detailRow = detailRow;
        titleText = title;
        subtitleText = subtitle;
        leftIcon = left;
        rightIcon = right;
        footerText = footer;
        innerLayout = inner;
    }


    /**
     * Passes the library's default binding component, so the result is the same as calling the
     * two-argument overload with that component.
     */
    public static CardItemBinding inflate(LayoutInflater inflater) {
        // The default component is fetched and used for inflation
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CardItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and a false attach flag, the returned root view is not added to any
        // parent, so the caller must add it to a hierarchy. The cast holds only if the library
        // maps the CheckInBindingIds.cardItem layout to a CardItemBinding subclass.
        return (CardItemBinding) ViewDataBinding.inflateInternal(inflater, CheckInBindingIds.cardItem, null, false, bindingComponent);
    }
}
