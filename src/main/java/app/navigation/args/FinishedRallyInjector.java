/*
 * Declares one void inject method taking a FinishedRallyFragment instance.
 */
package app.navigation.args;

import jp.sytatro.walk.template.rally.FinishedRallyFragment;

public interface FinishedRallyInjector {
    void inject(FinishedRallyFragment instance);
}
