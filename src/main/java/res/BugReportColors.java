/*
 * Holds the colour ids that the bug-report rows use; go by the R.color id on the right of each
 * field rather than by the field's name.
 */
package res;

import jp.co.zenmetro.thealthcare.R;

/** Colours of the bug-report rows. */
public final class BugReportColors {
    public static final int erroer = R.color.bug_report_error;
    public static final int okImageTint = R.color.bug_report_ok;
    public static final int success = R.color.bug_report_result_icon;
    public static final int unconfirmed = R.color.bug_report_unconfirmed;
    public static final int validityColorOn = R.color.bug_report_text;

    private BugReportColors() {
    }
}
