/*
 * Holds two constant int resource ids, titleRes and messageRes, which are inlined wherever they
 * are read.
 */
package app.dialog.args;

public abstract class StringResIds {
  public static final int titleRes = 2131755026;

  public static final int messageRes = 2131755028;
}
