package dialog.args;

import jp.sytatro.walk.template.checkin.CheckInBonusDialogFragment;

/** Injects the members of CheckInBonusDialogFragment (fragment level). */
public interface CheckInBonusComponent {
    void inject(CheckInBonusDialogFragment fragment);
}
