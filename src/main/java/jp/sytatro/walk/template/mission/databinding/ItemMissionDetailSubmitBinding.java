/*
 * Wraps the single button of the answer-sending row. The inflate pair supplies the default
 * component when none is given and inflates the row's layout id with no parent.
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

/** Binding of the button that sends the answer. */
public abstract class ItemMissionDetailSubmitBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;

    /**
     * Keeps the button in a final field for the binding's whole life.
     */
    protected ItemMissionDetailSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
    }

    @NonNull
    public static ItemMissionDetailSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMissionDetailSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root is returned detached, so the caller must add it to a container.
        return (ItemMissionDetailSubmitBinding) inflateInternal(inflater, MissionLayouts.ITEM_MISSION_DETAIL_SUBMIT, null, false, bindingComponent);
    }
}
