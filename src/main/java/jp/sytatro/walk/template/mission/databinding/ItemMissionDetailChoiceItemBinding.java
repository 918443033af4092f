/*
 * Holds the text view and check-mark image of a single option row. The short inflate form supplies
 * the default component. The long form inflates the row layout from MissionLayouts, detached, and
 * returns it typed as this binding.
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

/** Binding of one option of a quiz or questionnaire. */
public abstract class ItemMissionDetailChoiceItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView choiceText;
    @NonNull
    public final ImageView checkMark;

    /**
     * Protected constructor for the generated subclass. Each view becomes a final field.
     */
    protected ItemMissionDetailChoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView choiceText, ImageView checkMark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choiceText = choiceText;
        this.checkMark = checkMark;
    }

    @NonNull
    public static ItemMissionDetailChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMissionDetailChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the option row's root stays unattached and its layout params
        // wait for the container that adds it.
        return (ItemMissionDetailChoiceItemBinding) inflateInternal(inflater, MissionLayouts.ITEM_MISSION_DETAIL_CHOICE_ITEM, null, false, bindingComponent);
    }
}
