/*
 * Holds the R.layout ids of the step-count history activity, its history and chart fragments and
 * the chart list rows as int constants. Callers read the static fields directly; the private
 * constructor keeps the class from being instantiated.
 */
package stepcountmodule;

import jp.co.zenmetro.thealthcare.R;

/** Layout ids of the step-count history screens. */
public final class StepCountLayoutIds {
    public static final int LAYOUT_ACTIVITY_STEP_COUNT_HISTORY = R.layout.activity_step_count_history;
    public static final int LAYOUT_FRAGMENT_STEP_COUNT_CHART = R.layout.fragment_step_count_chart;
    public static final int LAYOUT_FRAGMENT_STEP_COUNT_HISTORY = R.layout.fragment_step_count_history;
    public static final int LAYOUT_ITEM_CHART = R.layout.item_chart;
    /**
     * The header row layout id, kept apart from LAYOUT_ITEM_CHART, which holds the chart row with
     * its navigation buttons.
     */
    public static final int LAYOUT_ITEM_CHART_HEADER = R.layout.item_chart_header;
    public static final int LAYOUT_ITEM_HISTORY_CHART_FITNESS = R.layout.item_history_chart_fitness;
    public static final int LAYOUT_ITEM_STEP_COUNT = R.layout.item_step_count;

    private StepCountLayoutIds() {
    }
}
