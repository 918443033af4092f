/*
 * Bundles one chart page's step counts, bar entries, date labels, average and page number.
 */
package app.chart.model

import com.github.mikephil.charting.data.BarEntry
import dto.DailyStepCount

data class StepCountChartData(
    val stepCounts: List<DailyStepCount>,
    val barEntities: List<BarEntry>,
    val dateLabels: List<String>,
    val averageStepCount: Int,
    val pageNo: Int,
)
