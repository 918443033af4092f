/*
 * Declares one void callback that receives the LauncherActivity to populate.
 */
package app.dialog.args;

import jp.sytatro.walk.template.launcher.LauncherActivity;

public interface LauncherActivityInjector {
  void inject(LauncherActivity activity);
}
