/*
 * Holds R.string ids as int constants: the date and date-time patterns and amount format used by
 * the point rows.
 */
package resources;

import jp.co.zenmetro.thealthcare.R;

/** Date patterns and amounts of the point history and exchange history rows. */
public final class StringIds {
    public static final int date_format = R.string.point_date_format;
    public static final int date_time_format = R.string.point_date_time_format;
    public static final int point_exchange_amount_format = R.string.point_exchange_amount_format;
    /**
     * These three hold the answer review screens' search, history and detail titles, not point row
     * texts.
     */
    public static final int SEARCH_TITLE = R.string.question_answer_review_search_title;
    public static final int HISTORY_TITLE = R.string.question_answer_review_history_title;
    public static final int DETAIL_TITLE = R.string.question_answer_review_detail_title;

    private StringIds() {
    }
}
