package res;

import jp.co.zenmetro.thealthcare.R;

/** Resource ids of the step-count chart. */
public final class RallyRewardSource {
    public static final int DATE_FORMAT_RES_ID = R.string.chart_date_format;

    private RallyRewardSource() {
    }
}
