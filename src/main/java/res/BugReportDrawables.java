/*
 * Holds the two icons of the bug-report rows, a done mark and an alert, as R.drawable ids.
 */
package res;

import jp.co.zenmetro.thealthcare.R;

/** Icons of the bug-report rows. */
public final class BugReportDrawables {
    public static final int checkIn_done = R.drawable.bug_report_done;
    public static final int checklist_bar_alert = R.drawable.bug_report_alert;

    private BugReportDrawables() {
    }
}
