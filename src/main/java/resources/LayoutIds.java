/*
 * Holds the R.layout ids of the point history and exchange history rows as int constants that
 * callers read directly; the private constructor keeps the class a holder that is never
 * instantiated.
 */
package resources;

import jp.co.zenmetro.thealthcare.R;

/** Layouts of the rows of the point history and exchange history lists. */
public final class LayoutIds {
    /**
     * Despite its name, this constant holds the advertisement row layout;
     * item_point_exchange_spacer likewise holds the exchange history header row.
     */
    public static final int item_point_button = R.layout.item_point_history_advertisement;
    public static final int item_point_exchange = R.layout.item_amazon_gift_exchanged_history;
    public static final int item_point_exchange_data = R.layout.item_point_history_exchange;
    public static final int item_point_exchange_spacer = R.layout.item_amazon_gift_exchanged_history_header;
    public static final int item_point_history = R.layout.item_point_history;
    public static final int item_point_info = R.layout.item_point_history_current_mile;

    private LayoutIds() {
    }
}
