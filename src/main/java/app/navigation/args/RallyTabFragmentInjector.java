/*
 * Declares one void inject method taking a RallyTabFragment instance.
 */
package app.navigation.args;

import jp.sytatro.walk.template.rally.RallyTabFragment;

public interface RallyTabFragmentInjector {
    void inject(RallyTabFragment instance);
}
