package dialog.args;

import jp.sytatro.walk.template.checkin.CheckInWelciaBonusDialogFragment;

/** Injects the members of CheckInWelciaBonusDialogFragment (fragment level). */
public interface CheckInWelciaComponent {
    void inject(CheckInWelciaBonusDialogFragment fragment);
}
