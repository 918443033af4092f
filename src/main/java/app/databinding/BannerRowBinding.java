package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding class for the check-in banners row: a horizontal list of banner cards.
 */
public abstract class BannerRowBinding extends ViewDataBinding {

    public final RecyclerView bannerList;

    protected BannerRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               RecyclerView bannerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerList = bannerList;
    }
}
