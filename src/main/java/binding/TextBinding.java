/*
 * Base binding that exposes one TextView and builds itself from CouponLayoutIds.textLayout through
 * two static inflate methods.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.coupon.nav.CouponLayoutIds;

public abstract class TextBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater inflater) {
        // Fetches the default component and inflates with it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The data-binding runtime inflates the layout with no parent and does not attach it. The
        // cast throws ClassCastException unless the binding it builds is a TextBinding subclass.
        return (TextBinding) inflateInternal(inflater, CouponLayoutIds.textLayout, null, false, bindingComponent);
    }
}
