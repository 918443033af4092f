/*
 * Sets LauncherActivity.appNavigator to the Navigator passed in, replacing any prior value and
 * storing null unchecked.
 */
package app.dialog.args;

import app.navigation.Navigator;

import jp.sytatro.walk.template.launcher.LauncherActivity;

public abstract class LauncherActivityNavigatorBinder {
  public static void injectNavigator(LauncherActivity launcherActivity,
      Navigator appNavigator) {
    launcherActivity.appNavigator = appNavigator;
  }
}
