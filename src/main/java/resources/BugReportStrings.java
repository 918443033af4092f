package resources;

import jp.co.zenmetro.thealthcare.R;

/** Texts of the fitness bug report that is copied to the clipboard. */
public final class BugReportStrings {
    public static final int fitness_bug_date_format = R.string.bug_report_history_date_format;
    public static final int fitness_bug_history_data = R.string.bug_report_history_data_message;

    private BugReportStrings() {
    }
}
