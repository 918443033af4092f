/*
 * Binds the six views of a mission row: two images and four text views. Both inflate methods end
 * in inflateInternal with this row's layout id and no parent. Filling the views is left to whoever
 * holds the binding, so a change to the layout's view set needs this class and its constructor
 * changed together.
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

/** Binding of a mission row of the mission list. */
public abstract class ItemMissionListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView titleImage;
    @NonNull
    public final TextView periodText;
    @NonNull
    public final TextView rewardText;
    @NonNull
    public final TextView statusText;

    /**
     * Assigns the six views in argument order. Several share a type, so a mix-up in order compiles
     * and misbinds views.
     */
    protected ItemMissionListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbnailImage, TextView titleText, ImageView titleImage, TextView periodText, TextView rewardText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.titleImage = titleImage;
        this.periodText = periodText;
        this.rewardText = rewardText;
        this.statusText = statusText;
    }

    @NonNull
    public static ItemMissionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMissionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The returned root is detached. Its layout params are only applied once a container adds
        // it.
        return (ItemMissionListBinding) inflateInternal(inflater, MissionLayouts.ITEM_MISSION_LIST, null, false, bindingComponent);
    }
}
