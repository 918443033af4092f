/*
 * Gives typed access to the five views of the mission-detail header row: two images and three text
 * views. The one-argument inflate adds the default component. The two-argument inflate creates the
 * row from MissionLayouts detached and returns it as this binding.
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

/** Binding of the mission detail's header: banner, title, period and reward. */
public abstract class ItemMissionDetailHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView titleImage;
    @NonNull
    public final TextView periodText;
    @NonNull
    public final TextView rewardText;

    /**
     * Stores the five views in final fields in the order given. Swapping two arguments of the same
     * type would compile but bind the wrong views.
     */
    protected ItemMissionDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bannerImage, TextView titleText, ImageView titleImage, TextView periodText, TextView rewardText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.titleText = titleText;
        this.titleImage = titleImage;
        this.periodText = periodText;
        this.rewardText = rewardText;
    }

    @NonNull
    public static ItemMissionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMissionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent means the header's root gets no layout params from a container until it is
        // attached.
        return (ItemMissionDetailHeaderBinding) inflateInternal(inflater, MissionLayouts.ITEM_MISSION_DETAIL_HEADER, null, false, bindingComponent);
    }
}
