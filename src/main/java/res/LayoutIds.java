/*
 * Holds the layouts of the point history and gift exchange screens under field names that do not
 * follow the layout names, so look at the R.layout id to see which layout a field holds. For
 * example, list is activity_point_history and footer is the exchange dialog layout.
 */
package res;

import jp.co.zenmetro.thealthcare.R;

/** Layouts of the point history and Amazon-gift exchange screens, by their binding's name. */
public final class LayoutIds {
    public static final int detailHolder = R.layout.activity_amazon_gift_exchange_history;
    public static final int detailList = R.layout.fragment_amazon_gift_exchanged_history;
    public static final int footer = R.layout.dialog_fragment_amazon_gift_exchange;
    public static final int list = R.layout.activity_point_history;
    public static final int profile = R.layout.activity_point_exchange_success;
    public static final int progressList = R.layout.fragment_point_history;
    public static final int settings = R.layout.fragment_amazon_gift_exchange;
    public static final int stats = R.layout.activity_amazon_gift_exchange;

    private LayoutIds() {
    }
}
