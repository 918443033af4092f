/*
 * Declares one void callback that receives the PolicyConsentsActivity to populate.
 */
package app.dialog.args;

import jp.sytatro.walk.template.launcher.PolicyConsentsActivity;

public interface PolicyConsentsActivityInjector {
  void inject(PolicyConsentsActivity activity);
}
