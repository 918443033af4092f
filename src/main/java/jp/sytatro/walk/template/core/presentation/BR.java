package jp.sytatro.walk.template.core.presentation;

/**
 * Ids of the variables that the layouts of this package bind.
 */
public class BR {
    public static final int _all = 0;

    public static final int acquiredMileDialogType = 1;
}
