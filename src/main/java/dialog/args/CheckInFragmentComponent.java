package dialog.args;

import jp.sytatro.walk.template.checkin.CheckInFragment;

/** Injects the members of CheckInFragment (fragment level). */
public interface CheckInFragmentComponent {
    void inject(CheckInFragment fragment);
}
