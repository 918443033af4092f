package app.data.source

import app.model.Phase
import dto.DailyStepCount
import dto.LocalStepCount
import jp.sytatro.walk.template.core.domain.value.ChartRangeType
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate

/**
 * Step counts stored on the device and the history download phase. It has no network check,
 * unlike most sources here.
 */
interface ChartDataSource {
    suspend fun observeLatestStepCount(): Flow<DailyStepCount?>

    suspend fun saveHistoryDownloadPhase(phase: Phase)

    suspend fun loadChartRange(start: LocalDate, end: LocalDate, type: ChartRangeType): Flow<List<DailyStepCount>>

    suspend fun observeLocalStepCounts(): Flow<List<LocalStepCount>>

    suspend fun loadHistoryDownloadPhase(): Phase

    suspend fun observeWeeklyAverageStepCount(): Flow<Int>

    suspend fun saveDailyStepCount(dailyStepCount: DailyStepCount)
}
