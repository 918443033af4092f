/*
 * Declares one void inject method taking a RallyFragment object.
 */
package app.navigation.args;

import jp.sytatro.walk.template.rally.RallyFragment;

public interface RallyFragmentInjector {
    void inject(RallyFragment object);
}
