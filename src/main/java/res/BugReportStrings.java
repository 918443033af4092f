/*
 * Collects the string ids of the bug-report rows under field names, each field a copy of one
 * R.string id.
 */
package res;

import jp.co.zenmetro.thealthcare.R;

/** Texts of the bug-report rows. */
public final class BugReportStrings {
    public static final int bugHealthCheckFitnessDataNg = R.string.bug_report_history_data_ng;
    public static final int bugHealthCheckFitnessGetCheckInStoreMessage = R.string.bug_report_nearby_spots_message;
    public static final int bugHealthCheckFitnessGetLocationMessage = R.string.bug_report_location_message;
    public static final int bugHealthCheckFitnessHistoryDataMessage = R.string.bug_report_history_data_message;
    public static final int bugHealthCheckFitnessInquiryClickable = R.string.bug_report_inquiry_link;
    public static final int bugHealthCheckFitnessInquiryMessage = R.string.bug_report_inquiry_message;
    /**
     * This field holds the history date format string, so use it wherever a history date is
     * formatted.
     */
    public static final int bugHealthCheckFitnessSubscribeMessage = R.string.bug_report_history_date_format;

    private BugReportStrings() {
    }
}
