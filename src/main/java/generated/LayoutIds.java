/*
 * Re-exports layout resource ids of the points and Amazon-gift exchange screens as int constants,
 * each a direct alias of one R.layout id with no logic of its own, so other code can name a layout
 * through this class.
 */
package generated;

import jp.co.zenmetro.thealthcare.R;

/** Layouts of the points and Amazon-gift exchange screens. */
public final class LayoutIds {
    /**
     * Each constant's name matches its layout resource, so renaming a layout file breaks
     * compilation here until the alias is renamed as well.
     */
    public static final int activity_amazon_gift_exchange = R.layout.activity_amazon_gift_exchange;
    public static final int activity_amazon_gift_exchange_history = R.layout.activity_amazon_gift_exchange_history;
    public static final int activity_point_exchange_success = R.layout.activity_point_exchange_success;
    public static final int activity_point_history = R.layout.activity_point_history;
    public static final int dialog_fragment_amazon_gift_exchange = R.layout.dialog_fragment_amazon_gift_exchange;
    public static final int fragment_amazon_gift_exchange = R.layout.fragment_amazon_gift_exchange;
    /**
     * These names spell "exchanged" where the screen layouts above say "exchange"; the constants
     * copy the resource names exactly, so search with the right spelling.
     */
    public static final int fragment_amazon_gift_exchanged_history = R.layout.fragment_amazon_gift_exchanged_history;
    public static final int fragment_point_history = R.layout.fragment_point_history;
    public static final int item_amazon_gift_exchanged_history = R.layout.item_amazon_gift_exchanged_history;
    public static final int item_amazon_gift_exchanged_history_header = R.layout.item_amazon_gift_exchanged_history_header;
    /**
     * Six item layouts share the item_point_history prefix; the suffix of each name tells which
     * kind of row it draws.
     */
    public static final int item_point_history = R.layout.item_point_history;
    public static final int item_point_history_advertisement = R.layout.item_point_history_advertisement;
    public static final int item_point_history_calendar_button = R.layout.item_point_history_calendar_button;
    public static final int item_point_history_current_mile = R.layout.item_point_history_current_mile;
    public static final int item_point_history_exchange = R.layout.item_point_history_exchange;
    public static final int item_point_history_header = R.layout.item_point_history_header;

    /**
     * The private constructor keeps the class from being instantiated outside itself, since it
     * only holds constants.
     */
    private LayoutIds() {
    }
}
