/*
 * Stores the given Navigator in the activity's appNavigator field, overwriting any earlier value,
 * null included.
 */
package app.dialog.args;

import app.navigation.Navigator;

import jp.sytatro.walk.template.launcher.DeepLinkActivity;

public abstract class DeepLinkActivityNavigatorBinder {
  public static void injectNavigator(DeepLinkActivity deepLinkActivity,
      Navigator appNavigator) {
    deepLinkActivity.appNavigator = appNavigator;
  }
}
