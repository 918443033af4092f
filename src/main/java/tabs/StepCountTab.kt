package tabs

import jp.co.zenmetro.thealthcare.R
import jp.sytatro.walk.template.core.domain.value.ChartRangeType

/** The tabs of the step history: one chart per range. */
enum class StepCountTab(val titleRes: Int, val chartRangeType: ChartRangeType) {
    Weekly(R.string.step_count_tab_weekly, ChartRangeType.Weekly),
    Monthly(R.string.step_count_tab_monthly, ChartRangeType.Monthly),
    Yearly(R.string.step_count_tab_yearly, ChartRangeType.Yearly),
}
