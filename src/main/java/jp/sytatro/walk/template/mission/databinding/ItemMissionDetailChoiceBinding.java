/*
 * Wraps the two buttons of one mission-detail row layout. Callers get it through inflate, which
 * inflates the row's layout id with no parent. Whoever places the row must attach its root, and
 * must set the button listeners.
 */
package jp.sytatro.walk.template.mission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import xp.MissionLayouts;

/** Binding of the choices after answering: go to the mission's page or watch a video for more miles. */
public abstract class ItemMissionDetailChoiceBinding extends ViewDataBinding {
    @NonNull
    public final Button navigationButton;
    @NonNull
    public final Button videoButton;

    /**
     * Stores the buttons it is given in final fields. _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected ItemMissionDetailChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button navigationButton, Button videoButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationButton = navigationButton;
        this.videoButton = videoButton;
    }

    @NonNull
    public static ItemMissionDetailChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMissionDetailChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflating with a null parent and no attaching leaves the row's own layout_* attributes
        // unapplied until it is added to a container.
        return (ItemMissionDetailChoiceBinding) inflateInternal(inflater, MissionLayouts.ITEM_MISSION_DETAIL_CHOICE, null, false, bindingComponent);
    }
}
