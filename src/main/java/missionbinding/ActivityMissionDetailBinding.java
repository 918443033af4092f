/*
 * Binds the mission detail activity's layout and exposes one view, content, set once in the
 * constructor. Both inflate overloads inflate that layout with no parent and without attaching,
 * the first passing DataBindingUtil's default component, and cast the result to this type.
 */
package missionbinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import xp.MissionLayouts;

/** Binding of the mission detail activity: the host of its navigation graph. */
public abstract class ActivityMissionDetailBinding extends ViewDataBinding {
    @NonNull
    public final View content;

    protected ActivityMissionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, View content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    @NonNull
    public static ActivityMissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMissionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the root has no layout parameters until the caller places it.
        return (ActivityMissionDetailBinding) inflateInternal(inflater, MissionLayouts.ACTIVITY_MISSION_DETAIL, null, false, bindingComponent);
    }
}
