/*
 * Declares one void inject method taking a RallyDetailFragment object.
 */
package app.navigation.args;

import jp.sytatro.walk.template.rally.RallyDetailFragment;

public interface RallyDetailFragmentInjector {
    void inject(RallyDetailFragment object);
}
