/*
 * Declares one void inject method taking a RallyDetailActivity object.
 */
package app.navigation.args;

import jp.sytatro.walk.template.rally.RallyDetailActivity;

public interface RallyDetailActivityInjector {
    void inject(RallyDetailActivity object);
}
