/*
 * Holds the views of the coupon list layout once it is inflated, so callers reach the list, the
 * guest panel with its register button, the member text and the loading bar as typed fields. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with
 * CouponLayoutIds.FRAGMENT_COUPON_LIST and cast the result to this type; the one-argument form
 * passes the default binding component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.coupon.nav.CouponLayoutIds;

/** Binding of the coupon list: the list, the guest and member notes and the loading indicator. */
public abstract class FragmentCouponListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout guestView;
    @NonNull
    public final Button registerButton;
    @NonNull
    public final TextView memberView;
    @NonNull
    public final ContentLoadingProgressBar loadingView;

    /**
     * The class is abstract, so a subclass finds the views and hands them in here; this
     * constructor only stores them in the final fields.
     */
    protected FragmentCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LinearLayout guestView, Button registerButton, TextView memberView, ContentLoadingProgressBar loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.guestView = guestView;
        this.registerButton = registerButton;
        this.memberView = memberView;
        this.loadingView = loadingView;
    }

    @NonNull
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attach false the root comes back detached, so the caller must add
        // getRoot() to a hierarchy itself; the cast expects the layout's binding to extend this
        // class.
        return (FragmentCouponListBinding) inflateInternal(inflater, CouponLayoutIds.FRAGMENT_COUPON_LIST, null, false, bindingComponent);
    }
}
