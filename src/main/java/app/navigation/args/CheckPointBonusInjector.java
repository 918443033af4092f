/*
 * Declares one void inject method taking a CheckPointBonusDialogFragment instance.
 */
package app.navigation.args;

import jp.sytatro.walk.template.rally.CheckPointBonusDialogFragment;

public interface CheckPointBonusInjector {
    void inject(CheckPointBonusDialogFragment instance);
}
