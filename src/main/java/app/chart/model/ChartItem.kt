package app.chart.model

import android.content.Context
import dateformat.formatter
import dto.CampaignItem
import dto.DailyStepCount
import dto.Me
import jp.sytatro.walk.template.core.domain.value.ChartRangeType
import org.threeten.bp.LocalDate
import res.RallyRewardSource
import temporal.firstDayOfMonth
import temporal.firstDayOfYear

sealed class ChartItem {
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
        fun formatDateRange(context: Context): String {
            val fromDate = stepCountChartData.stepCounts.firstOrNull()?.date
            val toDate = stepCountChartData.stepCounts.lastOrNull()?.date
            return StringBuilder().apply {
                append(fromDate?.v(context.resources
                    .getString(RallyRewardSource.DATE_FORMAT_RES_ID).formatter()) ?: "")
                append(" 〜 ")
                append(
                    when (chartRangeType) {
                        ChartRangeType.Weekly, ChartRangeType.Monthly -> toDate?.v(context.resources
                            .getString(RallyRewardSource.DATE_FORMAT_RES_ID).formatter())
                        ChartRangeType.Yearly -> toDate?.w0(toDate.S())?.v(context.resources
                            .getString(RallyRewardSource.DATE_FORMAT_RES_ID).formatter())
                    } ?: ""
                )
            }.toString()
        }

        val isCurrentPeriod: Boolean
            get() {
                val offset = stepCountChartData.pageNo + 1
                val createdAt= me.createdAt.B()

                val nowAtStartOfPeriod = when (chartRangeType) {
                    ChartRangeType.Weekly -> LocalDate.Z().X(offset)
                    ChartRangeType.Monthly -> LocalDate.Z().W(offset).a(firstDayOfMonth())
                    ChartRangeType.Yearly -> LocalDate.Z().Y(offset).a(firstDayOfYear())
                }

                return (createdAt == nowAtStartOfPeriod) ||
                        (createdAt.z(nowAtStartOfPeriod))
            }
    }
}
