/*
 * Declares one void inject method taking a CheckPointDialogFragment instance.
 */
package app.navigation.args;

import jp.sytatro.walk.template.rally.CheckPointDialogFragment;

public interface CheckPointDialogInjector {
    void inject(CheckPointDialogFragment instance);
}
