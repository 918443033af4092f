/*
 * Holds six string resource ids as int constants, each a direct alias of one R.string id.
 */
package generated;

import jp.co.zenmetro.thealthcare.R;

/** String resources of the screens that use this package's holders. */
public final class StringIds {
    public static final int amazonGiftExchangeTitle = R.string.amazon_gift_exchange_title;
    public static final int pointHistoryCalendarButton = R.string.point_history_calendar_button;
    /**
     * The field name copiedToClipboard differs from its resource, amazon_gift_code_copied, so
     * search by either name when tracing uses.
     */
    public static final int copiedToClipboard = R.string.amazon_gift_code_copied;
    public static final int exchangeOption = R.string.amazon_gift_exchange_option;
    public static final int giftAmount = R.string.amazon_gift_amount;
    public static final int questionHistory = R.string.question_history_title;

    private StringIds() {
    }
}
