/*
 * Declares one void inject method taking an ExplainGoogleFitDialogFragment instance.
 */
package app.navigation.args;

import jp.sytatro.walk.template.rally.ExplainGoogleFitDialogFragment;

public interface ExplainGoogleFitInjector {
    void inject(ExplainGoogleFitDialogFragment instance);
}
