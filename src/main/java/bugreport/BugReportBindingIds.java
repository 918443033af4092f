/*
 * Collects the layout resource ids of the check-in and fitness bug-report screens as int constants
 * under one class, so callers pick a screen, list row, header or footer layout by name instead of
 * reaching into R directly. The class keeps no state and only holds these values.
 */
package bugreport;

import jp.co.zenmetro.thealthcare.R;

/** Layout ids of the bug-report screens. */
public final class BugReportBindingIds {
    /**
     * Activity and fragment layouts come in check-in and fitness pairs; each constant is just the
     * matching R.layout value.
     */
    public static final int ACTIVITY_CHECK_IN_BUG_REPORT = R.layout.activity_check_in_bug_report;
    public static final int ACTIVITY_FITNESS_BUG_REPORT = R.layout.activity_fitness_bug_report;
    public static final int FRAGMENT_CHECK_IN_BUG_REPORT = R.layout.fragment_check_in_bug_report;
    public static final int FRAGMENT_FITNESS_BUG_REPORT = R.layout.fragment_fitness_bug_report;
    /**
     * Each report list uses three row layouts, a plain item, a header and a footer, for each of
     * the two report kinds.
     */
    public static final int ITEM_CHECK_IN_BUG_REPORT = R.layout.item_check_in_bug_report;
    public static final int ITEM_CHECK_IN_BUG_REPORT_FOOTER = R.layout.item_check_in_bug_report_footer;
    public static final int ITEM_CHECK_IN_BUG_REPORT_HEADER = R.layout.item_check_in_bug_report_header;
    public static final int ITEM_FITNESS_BUG_REPORT = R.layout.item_fitness_bug_report;
    public static final int ITEM_FITNESS_BUG_REPORT_FOOTER = R.layout.item_fitness_bug_report_footer;
    public static final int ITEM_FITNESS_BUG_REPORT_HEADER = R.layout.item_fitness_bug_report_header;

    /**
     * Private so the holder cannot be instantiated from outside; only its static fields are meant
     * to be used.
     */
    private BugReportBindingIds() {
    }
}
