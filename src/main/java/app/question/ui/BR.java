package app.question.ui;

/**
 * Ids of the data-binding variables in the health question layouts.
 */
public class BR {
    public static final int _all = 0;
    public static final int dataItem = 1;
    public static final int viewModel = 2;
}
