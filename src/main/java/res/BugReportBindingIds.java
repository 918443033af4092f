/*
 * Gives the layouts of the bug-report list rows field names, in two sets of three, one for
 * check-in and one for fitness. Each set has a row layout, a footer layout and a header layout,
 * and each value is a plain copy of an R.layout id.
 */
package res;

import jp.co.zenmetro.thealthcare.R;

/** Layout ids of the bug-report list rows. */
public final class BugReportBindingIds {
    public static final int checkInBugReportModelLayout = R.layout.item_check_in_bug_report;
    public static final int checkInButReportsLayout = R.layout.item_check_in_bug_report_footer;
    public static final int checkInSpacerReportLayout = R.layout.item_check_in_bug_report_header;
    public static final int fitnessBugReportModelLayout = R.layout.item_fitness_bug_report;
    public static final int fitnessButReportsLayout = R.layout.item_fitness_bug_report_footer;
    public static final int fitnessSpacerReportLayout = R.layout.item_fitness_bug_report_header;

    private BugReportBindingIds() {
    }
}
