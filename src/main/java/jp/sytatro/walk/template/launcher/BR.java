package jp.sytatro.walk.template.launcher;

/**
 * Ids of the data-binding variables in the launcher layouts; they have none but the catch-all.
 */
public class BR {
    public static final int _all = 0;
}
