package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the banner-ad list item (item_banner_ad): the container the ad view is loaded into.
 */
public abstract class BannerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;

    protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
    }
}
