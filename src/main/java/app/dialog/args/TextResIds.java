/*
 * Holds four constant int resource ids; each reader gets its value copied in at compile time.
 */
package app.dialog.args;

public abstract class TextResIds {
  public static final int firstRes = 2131952392;

  public static final int secondRes = 2131952407;

  public static final int thirdRes = 2131952420;

  public static final int fourthRes = 2131952785;
}
