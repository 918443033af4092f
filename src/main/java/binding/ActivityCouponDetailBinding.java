/*
 * Declares the coupon detail activity binding, which exposes only its navigation host view and can
 * inflate the coupon detail activity layout. A subclass resolves that view and passes it to the
 * constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.coupon.nav.CouponLayoutIds;

/** Binding of the coupon detail activity: the host of its navigation graph. */
public abstract class ActivityCouponDetailBinding extends ViewDataBinding {
    @NonNull
    public final View navHostFragment;

    protected ActivityCouponDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, View navHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostFragment = navHostFragment;
    }

    @NonNull
    public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the returned root
        // itself. The cast holds only if this layout is bound to a subtype of this class.
        return (ActivityCouponDetailBinding) inflateInternal(inflater, CouponLayoutIds.ACTIVITY_COUPON_DETAIL, null, false, bindingComponent);
    }
}
