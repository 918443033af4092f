/*
 * Returns a fixed, fully qualified class-name string, the same on every call.
 */
package app.dialog.args;

public abstract class FirstDownloadBonusViewModelKey {
  public static String className() {
    return "jp.sytatro.walk.template.launcher.FirstDownloadBonusViewModel";
  }
}
