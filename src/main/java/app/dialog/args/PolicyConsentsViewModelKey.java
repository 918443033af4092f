/*
 * Supplies the PolicyConsentsViewModel fully qualified class name as a constant string.
 */
package app.dialog.args;

public abstract class PolicyConsentsViewModelKey {
  public static String className() {
    return "jp.sytatro.walk.template.launcher.PolicyConsentsViewModel";
  }
}
