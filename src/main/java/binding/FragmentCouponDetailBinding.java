/*
 * Holds the four coupon detail page views that a subclass resolves and passes in, and can inflate
 * the coupon detail fragment layout as an instance of this type.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.coupon.nav.CouponLayoutIds;

/** Binding of the coupon detail tab: badge, description, validity period and the use button. */
public abstract class FragmentCouponDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView oneTimeBadge;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView periodText;
    @NonNull
    public final Button actionButton;

    /**
     * The views are stored as given; the NonNull fields expect the subclass to pass non-null
     * views.
     */
    protected FragmentCouponDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView oneTimeBadge, TextView descriptionText, TextView periodText, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.oneTimeBadge = oneTimeBadge;
        this.descriptionText = descriptionText;
        this.periodText = periodText;
        this.actionButton = actionButton;
    }

    @NonNull
    public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates unattached with no parent. The cast needs this layout to be bound to a subtype
        // of this class.
        return (FragmentCouponDetailBinding) inflateInternal(inflater, CouponLayoutIds.FRAGMENT_COUPON_DETAIL, null, false, bindingComponent);
    }
}
