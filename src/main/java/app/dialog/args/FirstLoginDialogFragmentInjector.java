/*
 * Declares one void callback that receives a FirstLoginDialogFragment to populate.
 */
package app.dialog.args;

import jp.sytatro.walk.template.launcher.FirstLoginDialogFragment;

public interface FirstLoginDialogFragmentInjector {
  void inject(FirstLoginDialogFragment fragment);
}
