/*
 * Declares the binding for the coupon parent layout, which holds the banner image and the frame
 * that takes the coupon's pages. It can inflate that layout as an instance of this type, and a
 * subclass supplies the two views.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.coupon.nav.CouponLayoutIds;

/** Binding of the coupon parent screen: the coupon's banner image above the container of its pages. */
public abstract class ImageFrameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final FrameLayout contentContainer;

    protected ImageFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, FrameLayout contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.contentContainer = contentContainer;
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment. The cast needs the coupon parent layout to be
        // bound to a subtype of this class.
        return (ImageFrameBinding) inflateInternal(inflater, CouponLayoutIds.FRAGMENT_COUPON_PARENT, null, false, bindingComponent);
    }
}
