/*
 * Holds the image and text view of the offer-wall row. The short inflate adds DataBindingUtil's
 * default component. The long inflate builds the row from its MissionLayouts id without a parent
 * and returns it typed as this binding.
 */
package jp.sytatro.walk.template.mission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import xp.MissionLayouts;

/** Binding of the offer-wall row of the mission list. */
public abstract class ItemMissionListAdvertisementBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final TextView bannerText;

    /**
     * Final fields take the banner image and text. The base class takes the remaining arguments.
     */
    protected ItemMissionListAdvertisementBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bannerImage, TextView bannerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.bannerText = bannerText;
    }

    @NonNull
    public static ItemMissionListAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMissionListAdvertisementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching: the row's layout_* attributes stay unapplied until the list
        // adds it.
        return (ItemMissionListAdvertisementBinding) inflateInternal(inflater, MissionLayouts.ITEM_MISSION_LIST_ADVERTISEMENT, null, false, bindingComponent);
    }
}
