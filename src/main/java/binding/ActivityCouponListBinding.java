/*
 * Declares the coupon list activity binding, which exposes the fragment container for the list
 * fragment and can inflate the coupon list activity layout as an instance of this type.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import app.coupon.nav.CouponLayoutIds;

/** Binding of the coupon list activity: the container of the list fragment. */
public abstract class ActivityCouponListBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView couponListFragment;

    protected ActivityCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView couponListFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponListFragment = couponListFragment;
    }

    @NonNull
    public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment. The result is cast, so the layout must be
        // bound to a subtype of this class.
        return (ActivityCouponListBinding) inflateInternal(inflater, CouponLayoutIds.ACTIVITY_COUPON_LIST, null, false, bindingComponent);
    }
}
