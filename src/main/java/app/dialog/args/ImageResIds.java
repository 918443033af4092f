/*
 * Holds one int resource id; because it is a constant, it is inlined wherever it is read.
 */
package app.dialog.args;

public abstract class ImageResIds {
  public static final int resId = 2131231031;
}
