/*
 * Holds one constant int resource id; changing it requires recompiling every class that reads it.
 */
package app.dialog.args;

public abstract class MiscResIds {
  public static final int resId = 2131100364;
}
