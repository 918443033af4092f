/*
 * Declares one void inject method taking a RallyTabActivity object.
 */
package app.navigation.args;

import jp.sytatro.walk.template.rally.RallyTabActivity;

public interface RallyTabActivityInjector {
    void inject(RallyTabActivity object);
}
