/*
 * Declares the hook that injects the members of a FirstCallConsultConfirmDialogFragment at
 * fragment level.
 */
package app.res2;

import jp.sytatro.walk.template.firstcall.FirstCallConsultConfirmDialogFragment;

/**
 * Injects a FirstCallConsultConfirmDialogFragment (fragment level).
 */
public interface ConfirmDialogFragmentComponent {
    void injectFirstCallConsultConfirmDialogFragment(FirstCallConsultConfirmDialogFragment fragment);
}
