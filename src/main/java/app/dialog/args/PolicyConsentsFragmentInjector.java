/*
 * Declares a single void method taking the PolicyConsentsFragment to be populated.
 */
package app.dialog.args;

import jp.sytatro.walk.template.launcher.PolicyConsentsFragment;

public interface PolicyConsentsFragmentInjector {
  void inject(PolicyConsentsFragment fragment);
}
