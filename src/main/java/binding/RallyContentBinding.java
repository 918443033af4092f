/*
 * Base binding for the layout CouponLayoutIds.rallyContentLayout, with eleven public final view
 * handles that are each set once in the constructor. Callers obtain an instance through the static
 * inflate methods, which have the data-binding runtime build the binding for that layout and cast
 * it to this type. The concrete subclass finds the views and passes them up.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.coupon.nav.CouponLayoutIds;

public abstract class RallyContentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView buttonText;

    /**
     * Parameter order decides which view lands in each field, so subclasses must pass the views in
     * exactly this order. For example, priceText is sixth and countText is seventh.
     */
    protected RallyContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView, TextView titleText, ConstraintLayout containerLayout, LinearLayout linearContainer
            , TextView subtitleText, TextView priceText, TextView countText, ContentLoadingProgressBar progressBar
            , ScrollView scrollView, TextView footerText, TextView buttonText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.linearContainer = linearContainer;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.buttonText = buttonText;
    }

    @NonNull
    public static RallyContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Fetches the default component and inflates with it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RallyContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and attachToParent is false, so the caller must add the returned root
        // view to a hierarchy itself. The cast throws ClassCastException if the binding built for
        // this layout is not a RallyContentBinding.
        return (RallyContentBinding) inflateInternal(inflater, CouponLayoutIds.rallyContentLayout, null, false, bindingComponent);
    }
}
