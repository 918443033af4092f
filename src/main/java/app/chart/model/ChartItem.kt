/*
 * Models two kinds of chart list entry, raw daily step counts or prepared chart data, each tied to
 * a Me value and a weekly, monthly or yearly range. The chart-data entry builds its own date-range
 * caption from its first and last step count. It also uses the Me creation date and its page
 * number to decide whether that page counts as the current period.
 */
package app.chart.model

import android.content.Context
import dateformat.formatter
import dto.CampaignItem
import dto.DailyStepCount
import dto.Me
import jp.sytatro.walk.template.core.domain.value.ChartRangeType
import org.threeten.bp.LocalDate
import res.RallyRewardSource
import org.threeten.bp.temporal.TemporalAdjusters.firstDayOfMonth
import org.threeten.bp.temporal.TemporalAdjusters.firstDayOfYear

sealed class ChartItem {
    abstract val me: Me
    abstract val chartRangeType: ChartRangeType

    data class StepCountsItemData(
        val stepCounts: List<DailyStepCount>,
        override val me: Me,
        override val chartRangeType: ChartRangeType,
    ) : ChartItem(), CampaignItem

    data class ChartItemData(
        val stepCountChartData: StepCountChartData,
        override val me: Me,
        override val chartRangeType: ChartRangeType,
    ) : ChartItem(), CampaignItem {
        /**
         * Joins the first and last step-count dates with a tilde, both in the date format from the
         * string resource; an empty list yields only the separator with blanks on either side.
         */
        fun formatDateRange(context: Context): String {
            val fromDate = stepCountChartData.stepCounts.firstOrNull()?.date
            val toDate = stepCountChartData.stepCounts.lastOrNull()?.date
            return StringBuilder().apply {
                append(fromDate?.format(context.resources
                    .getString(RallyRewardSource.DATE_FORMAT_RES_ID).formatter()) ?: "")
                append(" 〜 ")
                append(
                    when (chartRangeType) {
                        ChartRangeType.Weekly, ChartRangeType.Monthly -> toDate?.format(context.resources
                            .getString(RallyRewardSource.DATE_FORMAT_RES_ID).formatter())
                        // Yearly pages move the end date to the last day of its month, so a final
                        // entry on the 1st of a 30-day month is shown as the 30th.
                        ChartRangeType.Yearly -> toDate?.withDayOfMonth(toDate.lengthOfMonth())?.format(context.resources
                            .getString(RallyRewardSource.DATE_FORMAT_RES_ID).formatter())
                    } ?: ""
                )
            }.toString()
        }

        val isCurrentPeriod: Boolean
            get() {
                // Page 0 looks back one whole period, page 1 looks back two, and so on.
                val offset = stepCountChartData.pageNo + 1
                val createdAt= me.createdAt.toLocalDate()

                // For Monthly with pageNo 0 this is the first day of last month; Weekly subtracts
                // whole weeks without moving to the start of a week.
                val nowAtStartOfPeriod = when (chartRangeType) {
                    ChartRangeType.Weekly -> LocalDate.now().minusWeeks(offset.toLong())
                    ChartRangeType.Monthly -> LocalDate.now().minusMonths(offset.toLong()).with(firstDayOfMonth())
                    ChartRangeType.Yearly -> LocalDate.now().minusYears(offset.toLong()).with(firstDayOfYear())
                }

                // True when the creation date falls on or before that boundary.
                return (createdAt == nowAtStartOfPeriod) ||
                        (createdAt.isBefore(nowAtStartOfPeriod))
            }
    }
}
