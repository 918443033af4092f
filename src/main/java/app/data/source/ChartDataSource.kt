package app.data.source

import app.model.Phase
import dto.DailyStepCount
import dto.LocalStepCount
import jp.sytatro.walk.template.core.domain.value.ChartRangeType
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate

/**
 * Chart access. It has no network check, unlike most sources here.
 */
interface ChartDataSource {
    suspend fun clearChartCache(): Flow<DailyStepCount?>

    suspend fun loadChart(phase: Phase)

    suspend fun loadChartRange(localDate: LocalDate, localDate2: LocalDate, chartRangeType: ChartRangeType): Flow<List<DailyStepCount>>

    suspend fun loadChartSummary(): Flow<List<LocalStepCount>>

    suspend fun refreshChart(): Phase

    suspend fun resetChart(): Flow<Int>

    suspend fun saveChartData(dailyStepCount: DailyStepCount)
}
