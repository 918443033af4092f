/*
 * Implements ChartDataSource over two DAOs and the default SharedPreferences store. Step records
 * in StepCountDao feed the latest-step, weekly-average and chart queries, while saveDailyStepCount
 * also adds each record's growth over the previous latest record to a running total kept through
 * LocalStepCountDao. Private Flow and FlowCollector pairs map DAO schema lists to domain values,
 * and the single-value ones substitute a zero count when a list is empty. Every public method runs
 * its body on Dispatchers.IO, but the returned flows are collected in the collector's own context.
 */
package app.account

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.data.source.ChartDataSource
import app.data.source2.LocalStepCountDao
import app.data.source2.StepCountDao
import app.model.Phase
import app.preference.PreferenceStores
import app.schema.LocalStepCountSchema
import app.schema.StepCountSchema
import dto.DailyStepCount
import dto.LocalStepCount
import jp.sytatro.walk.template.core.domain.value.ChartRangeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAdjusters

class StepRepository(
    private val context: Context,
    private val localStepCountDao: LocalStepCountDao,
    private val stepCountDao: StepCountDao
) : ChartDataSource {

    companion object

    /**
     * Shared by saveHistoryDownloadPhase and loadHistoryDownloadPhase, which must use the same key
     * for the phase code to round-trip.
     */
    private val preferences: SharedPreferences = PreferenceStores.defaultPreferences(context)

    override suspend fun saveHistoryDownloadPhase(phase: Phase) {
        withContext(Dispatchers.IO) {
            preferences.edit {
                putInt("HISTORY_DATE_DOWNLOAD_STATE", phase.code)
            }
        }
    }

    override suspend fun observeLatestStepCount(): Flow<DailyStepCount?> {
        return withContext(Dispatchers.IO) {
            // Only building the wrapper happens on IO; each list the DAO emits becomes its first
            // record, or a zero-count entry for today when the list is empty.
            LatestStepFlow(stepCountDao.observeLatest())
        }
    }

    override suspend fun loadHistoryDownloadPhase(): Phase {
        return withContext(Dispatchers.IO) {
            // Reads the code stored by saveHistoryDownloadPhase, or Phase.Init if none has been
            // stored.
            Phase.fromCode(
                preferences.getInt(
                    "HISTORY_DATE_DOWNLOAD_STATE",
                    Phase.Init.code
                )
            )
        }
    }

    override suspend fun saveDailyStepCount(entry: DailyStepCount) {
        withContext(Dispatchers.IO) {
            // Read before the insert so the comparison is with the previous latest record, not
            // with entry itself; first() takes one emission and then stops collecting.
            val latestExisting = LatestRecordFlow(stepCountDao.observeLatest()).first()
            stepCountDao.insert(StepCountSchema.fromEntity(entry))

            // Future-dated entries are still stored above but leave the local total unchanged.
            val today = LocalDate.now()
            if (entry.date > today) {
                return@withContext
            }

            // A drop is treated as a counter restart: latest 5000 and entry 7200 give 2200, while
            // latest 5000 and entry 300 give 300.
            val delta = if (entry.count - latestExisting.count >= 0) {
                entry.count - latestExisting.count
            } else {
                entry.count
            }

            // An empty local table reads as 0, so the first save starts the total at delta; for
            // example, a total of 10000 plus a delta of 2200 stores 12200.
            val localTotal = LatestCountFlow(localStepCountDao.getLocalStepCount()).first()
            localStepCountDao.insertLocalStepCount(
                LocalStepCountSchema.fromLocalStepCount(
                    LocalStepCount(localTotal.count + delta)
                )
            )
        }
    }

    override suspend fun observeLocalStepCounts(): Flow<List<LocalStepCount>> {
        return withContext(Dispatchers.IO) {
            StepCountFlow(localStepCountDao.getLocalStepCount())
        }
    }

    override suspend fun observeWeeklyAverageStepCount(): Flow<Int> {
        return withContext(Dispatchers.IO) {
            // Offsets -6..0 cover today and the six days before it. A day with no record adds 0,
            // and only a day's first record counts.
            val today = LocalDate.now()
            var sum = 0L
            for (offset in -6..0) {
                val day = today.plusDays(offset.toLong())
                val entries = stepCountDao.getByDate(day)
                sum += entries.firstOrNull()?.stepCount ?: 0
            }
            // Integer division truncates, e.g. 20000 / 7 gives 2857; the flow emits this one
            // value, computed at call time, and does not update.
            flowOf((sum / 7).toInt())
        }
    }

    override suspend fun loadChartRange(
        start: LocalDate,
        end: LocalDate,
        type: ChartRangeType
    ): Flow<List<DailyStepCount>> {
        return withContext(Dispatchers.IO) {
            // Takes a single snapshot of the DAO flow, so the returned flow never reflects later
            // inserts.
            val rawEntries = ChartEntryFlow(stepCountDao.observeBetween(start, end)).first()
            val result = mutableListOf<DailyStepCount>()

            when (type) {
                ChartRangeType.Weekly,
                ChartRangeType.Monthly -> {
                    // Emits one entry per day from start to end inclusive, filling days without a
                    // record with count 0, so a seven-day range always yields seven entries.
                    var cursor = start
                    while (!cursor.isAfter(end)) {
                        val match = rawEntries.firstOrNull { it.date == cursor }
                        result.add(match ?: DailyStepCount(cursor, 0))
                        cursor = cursor.plusDays(1)
                    }
                }

                ChartRangeType.Yearly -> {
                    // Groups by year and month; two records in one month with 1200 and 800 steps
                    // become one entry dated that month's first day with 2000.
                    val grouped = rawEntries.groupBy {
                        it.date.format(DateTimeFormatter.ofPattern("yyyy-MM"))
                    }

                    val monthly = grouped.entries.map { (key, list) ->
                        val monthStart = LocalDate.parse("$key-01")
                        val total = list.sumOf { it.count }
                        DailyStepCount(
                            date = monthStart.with(TemporalAdjusters.firstDayOfMonth()),
                            count = total
                        )
                    }

                    // Steps month by month from start. A monthly total is picked up only when the
                    // cursor date equals the first day of its month, as every monthly entry's date
                    // does; any other cursor date yields a zero entry.
                    var cursor = start
                    while (!cursor.isAfter(end)) {
                        val match = monthly.firstOrNull { it.date == cursor }
                        result.add(match ?: DailyStepCount(cursor, 0))
                        cursor = cursor.plusMonths(1)
                    }
                }

                else -> Unit
            }

            // Any range type not handled above leaves result empty.
            flowOf(result)
        }
    }

    /**
     * Adapts the DAO's list flow to a flow of single nullable latest entries for
     * observeLatestStepCount.
     */
    private class LatestStepFlow(
        private val flow: Flow<List<StepCountSchema>>
    ) : Flow<DailyStepCount?> {
        override suspend fun collect(collector: FlowCollector<DailyStepCount?>) {
            flow.collect(LatestStepCollector(collector))
        }
    }

    private class LatestStepCollector(
        private val downstream: FlowCollector<DailyStepCount?>
    ) : FlowCollector<List<StepCountSchema>> {
        override suspend fun emit(value: List<StepCountSchema>) {
            // An empty list becomes a zero-count entry for today, so collectors never receive null
            // from this path.
            val result = if (value.isNotEmpty()) value.first().toEntity() else DailyStepCount(LocalDate.now(), 0)
            downstream.emit(result)
        }
    }

    /**
     * Maps each emitted list of local total rows to domain values, keeping order and length.
     */
    private class StepCountFlow(
        private val flow: Flow<List<LocalStepCountSchema>>
    ) : Flow<List<LocalStepCount>> {
        override suspend fun collect(collector: FlowCollector<List<LocalStepCount>>) {
            flow.collect(StepCountCollector(collector))
        }
    }

    private class StepCountCollector(
        private val downstream: FlowCollector<List<LocalStepCount>>
    ) : FlowCollector<List<LocalStepCountSchema>> {
        override suspend fun emit(value: List<LocalStepCountSchema>) {
            val result = value.map { it.toLocalStepCount() }
            downstream.emit(result)
        }
    }

    /**
     * Used only through first() in loadChartRange, converting each record to DailyStepCount.
     */
    private class ChartEntryFlow(
        private val flow: Flow<List<StepCountSchema>>
    ) : Flow<List<DailyStepCount>> {
        override suspend fun collect(collector: FlowCollector<List<DailyStepCount>>) {
            flow.collect(ChartEntryCollector(collector))
        }
    }

    private class ChartEntryCollector(
        private val downstream: FlowCollector<List<DailyStepCount>>
    ) : FlowCollector<List<StepCountSchema>> {
        override suspend fun emit(value: List<StepCountSchema>) {
            val result = value.map { it.toEntity() }
            downstream.emit(result)
        }
    }

    /**
     * Non-null counterpart of LatestStepFlow, read once by saveDailyStepCount to get the previous
     * latest count.
     */
    private class LatestRecordFlow(
        private val flow: Flow<List<StepCountSchema>>
    ) : Flow<DailyStepCount> {
        override suspend fun collect(collector: FlowCollector<DailyStepCount>) {
            flow.collect(LatestRecordCollector(collector))
        }
    }

    private class LatestRecordCollector(
        private val downstream: FlowCollector<DailyStepCount>
    ) : FlowCollector<List<StepCountSchema>> {
        override suspend fun emit(value: List<StepCountSchema>) {
            // With no stored records the previous count is 0, so the entry's whole count becomes
            // the delta.
            val result = if (value.isNotEmpty()) value.first().toEntity() else DailyStepCount(LocalDate.now(), 0)
            downstream.emit(result)
        }
    }

    private class LatestCountFlow(
        private val flow: Flow<List<LocalStepCountSchema>>
    ) : Flow<LocalStepCount> {
        override suspend fun collect(collector: FlowCollector<LocalStepCount>) {
            flow.collect(LatestCountCollector(collector))
        }
    }

    private class LatestCountCollector(
        private val downstream: FlowCollector<LocalStepCount>
    ) : FlowCollector<List<LocalStepCountSchema>> {
        override suspend fun emit(value: List<LocalStepCountSchema>) {
            // An empty table yields a total of 0 rather than failing.
            val result = if (value.isNotEmpty()) value.first().toLocalStepCount() else LocalStepCount(0)
            downstream.emit(result)
        }
    }
}
