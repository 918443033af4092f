package dialog.args;

import jp.sytatro.walk.template.checkin.CheckInCouponBonusDialogFragment;

/** Injects the members of CheckInCouponBonusDialogFragment (fragment level). */
public interface CheckInCouponComponent {
    void inject(CheckInCouponBonusDialogFragment fragment);
}
