/*
 * Returns the SplashViewModel class name as a literal; nothing is looked up at runtime.
 */
package app.dialog.args;

public abstract class SplashViewModelKey {
  public static String className() {
    return "jp.sytatro.walk.template.launcher.SplashViewModel";
  }
}
