/*
 * Exposes two text views of the answer-result row. It is created only through the inflate pair:
 * the one-argument form adds the default component, and the two-argument form inflates the row's
 * layout id detached.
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

/** Binding of the answer given and its result. */
public abstract class ItemMissionDetailChoiceResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView answerText;

    /**
     * Keeps the two text views in final fields. The rest of the setup is left to ViewDataBinding
     * through super.
     */
    protected ItemMissionDetailChoiceResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView resultText, TextView answerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultText = resultText;
        this.answerText = answerText;
    }

    @NonNull
    public static ItemMissionDetailChoiceResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMissionDetailChoiceResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root returned here has no parent. Its layout_* attributes take effect only after a
        // container adds it.
        return (ItemMissionDetailChoiceResultBinding) inflateInternal(inflater, MissionLayouts.ITEM_MISSION_DETAIL_CHOICE_RESULT, null, false, bindingComponent);
    }
}
