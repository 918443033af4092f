/*
 * Exposes a single constant int resource id that javac inlines at each use site.
 */
package app.dialog.args;

public abstract class LayoutResIds {
  public static final int resId = 2131165967;
}
