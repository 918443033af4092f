/*
 * Holds the two text views of the description row of the mission detail. The one-argument inflate
 * supplies DataBindingUtil's default component to the two-argument inflate. That form inflates the
 * layout from MissionLayouts without a parent.
 */
package jp.sytatro.walk.template.mission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import xp.MissionLayouts;

/** Binding of the mission's description and its prior-consent note. */
public abstract class ItemMissionDetailDescriptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView consentText;

    /**
     * Stores both text views as final fields. The binding component, root and local field count go
     * to ViewDataBinding.
     */
    protected ItemMissionDetailDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionText, TextView consentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.consentText = consentText;
    }

    @NonNull
    public static ItemMissionDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMissionDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast narrows inflateInternal's generic result. The detached root must be added to a
        // parent by the caller.
        return (ItemMissionDetailDescriptionBinding) inflateInternal(inflater, MissionLayouts.ITEM_MISSION_DETAIL_DESCRIPTION, null, false, bindingComponent);
    }
}
