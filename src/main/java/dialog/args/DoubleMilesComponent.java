package dialog.args;

import jp.sytatro.walk.template.checkin.DoubleMilesGuideDialogFragment;

/** Injects the members of DoubleMilesGuideDialogFragment (fragment level). */
public interface DoubleMilesComponent {
    void inject(DoubleMilesGuideDialogFragment fragment);
}
