package components;

import jp.sytatro.walk.template.core.presentation.ui.DailyLoginBonusDialogFragment;

/**
 * Injects the fields of DailyLoginBonusDialogFragment (fragment level).
 */
public interface DailyLoginBonusComponent {
    void inject(DailyLoginBonusDialogFragment fragment);
}
