/*
 * Binds the text view and the button of the row shown after an answer is given. Both inflate
 * methods end in inflateInternal with this row's layout id and no parent. Setting the text and the
 * button's click listener is left to whoever holds the binding.
 */
package jp.sytatro.walk.template.mission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import xp.MissionLayouts;

/** Binding of the mission's text after answering, with the share button. */
public abstract class ItemMissionDetailDescriptionResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final Button shareButton;

    /**
     * Final fields take the two views. The other arguments configure the ViewDataBinding base.
     */
    protected ItemMissionDetailDescriptionResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionText, Button shareButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.shareButton = shareButton;
    }

    @NonNull
    public static ItemMissionDetailDescriptionResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMissionDetailDescriptionResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root is inflated unattached. Layout_* attributes on it are ignored until a container
        // adds it.
        return (ItemMissionDetailDescriptionResultBinding) inflateInternal(inflater, MissionLayouts.ITEM_MISSION_DETAIL_DESCRIPTION_RESULT, null, false, bindingComponent);
    }
}
