/*
 * Declares a single void method taking the FirstDownloadBonusDialogFragment to be populated.
 */
package app.dialog.args;

import jp.sytatro.walk.template.launcher.FirstDownloadBonusDialogFragment;

public interface FirstDownloadBonusDialogFragmentInjector {
  void inject(FirstDownloadBonusDialogFragment fragment);
}
