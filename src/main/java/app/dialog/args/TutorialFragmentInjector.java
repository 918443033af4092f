/*
 * Declares one void callback that receives the TutorialFragment to populate.
 */
package app.dialog.args;

import jp.sytatro.walk.template.launcher.TutorialFragment;

public interface TutorialFragmentInjector {
  void inject(TutorialFragment fragment);
}
