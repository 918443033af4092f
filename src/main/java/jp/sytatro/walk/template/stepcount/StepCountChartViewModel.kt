/*
 * Builds the list of items a step-count chart screen shows for one range type (weekly, monthly or
 * yearly), which is fixed when the ViewModel is created. A call to loadRange turns a page number
 * into a date window and posts it to rangeInput. switchMap then subscribes to the repository's
 * flow for that window and turns each list of daily counts into bar entries, axis labels and an
 * average on a background dispatcher. A MediatorLiveData joins that chart data with the observed
 * Me list and a LoadState, and emits a Resource holding a header item, a chart item and a list
 * item once all three sources have a value.
 */
package jp.sytatro.walk.template.stepcount

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import app.chart.model.ChartItem
import app.chart.model.Page
import app.chart.model.StepCountChartData

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext

import dto.DailyStepCount
import dto.Me

import com.github.mikephil.charting.data.BarEntry

import jp.sytatro.walk.template.core.domain.value.ChartRangeType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAdjusters

import res.R

import app.data.source.ChartDataSource
import app.data.source.PurchaseDataSource

import app.walk.FitnessData
import app.walk.LoadState
import app.walk.Resource

/**
 * The context is used only to read string resources, and chartRangeType comes from AssistedFactory
 * rather than the DI graph. The range type chooses the date window in loadRange, the title, the
 * axis label pattern and the average formula.
 */
class StepCountChartViewModel @AssistedInject constructor(
    @ApplicationContext context: Context,
    private val stepCountRepository: ChartDataSource,
    private val meRepository: PurchaseDataSource,
    @Assisted private val chartRangeType: ChartRangeType,
) : ViewModel() {

    /**
     * Holds the page last requested by loadRange; each new value makes switchMap drop the
     * subscription for the previous window.
     */
    private val rangeInput = MutableLiveData<Page>()
    /**
     * For each page, repository emissions are mapped through fetchChartData, which receives
     * page.no. An emission equal to the previous one is dropped before it reaches the mediator.
     */
    private val rangeData: LiveData<StepCountChartData> = rangeInput.switchMap { page ->
        liveData {
            emitSource(
                stepCountRepository.loadChartRange(page.from, page.to, chartRangeType)
                    .map { r ->
                        fetchChartData(r, page.no)
                    }
                    .distinctUntilChanged()
                    .asLiveData()
            )
        }
    }

    /**
     * Forwards the Me list from observeMe for the whole ViewModel lifetime, dropping consecutive
     * duplicates.
     */
    private val meData: LiveData<List<Me>> = liveData {
        meRepository.observeMe()
            .distinctUntilChanged()
            .asLiveData()
            .let { emitSource(it) }
    }

    /**
     * Starts as Idle, which the mediator turns into a success with an empty list.
     */
    private val uiState = MutableLiveData<LoadState>(LoadState.Idle)

    /**
     * Any of the three sources can trigger a rebuild, but the value stays at the initial empty
     * Resource until all three have delivered. The outer distinctUntilChanged stops equal
     * Resources from reaching observers twice.
     */
    private val _chartData: LiveData<Resource<List<Any>>> = MediatorLiveData<Resource<List<Any>>>().apply {
        this.setValue(Resource())
        listOf(uiState, rangeData, meData).forEach { source ->
            addSource(source) {
                // current is never null here because setValue ran in apply before any source was
                // added; the check only adds a guard.
                val current = value
                val state = uiState.value
                val chartData = rangeData.value
                val meList = meData.value
                if (current != null
                    && state != null
                    && chartData != null
                    && meList != null
                ) {
                    val resource = Resource<List<Any>>()
                    value = when (state) {
                        is LoadState.Idle -> resource.success(emptyList())
                        is LoadState.Loading -> resource.loading()
                        is LoadState.Success -> {
                            // Without a Me entry, nothing is built and the screen gets an empty
                            // success. Otherwise only the first entry is used.
                            if (meList.isEmpty()) {
                                resource.success(emptyList())
                            } else {
                                val items = mutableListOf<Any>()
                                val me = meList.first()
                                // Monthly and Yearly take their title date from the first day in
                                // stepCounts, so they need a non-empty list: first() throws
                                // NoSuchElementException on an empty one.
                                val title = when (chartRangeType) {
                                    ChartRangeType.Weekly -> context.getString(R.string.weekly)
                                    ChartRangeType.Monthly -> context.getString(
                                        R.string.monthly,
                                        chartData.stepCounts.first().date.format(
                                            DateTimeFormatter.ofPattern(
                                                context.getString(
                                                    R.string.date_format_month
                                                )
                                            )
                                        )
                                    )
                                    ChartRangeType.Yearly -> context.getString(
                                        R.string.monthly,
                                        chartData.stepCounts.first().date.format(
                                            DateTimeFormatter.ofPattern(
                                                context.getString(
                                                    R.string.date_format_year
                                                )
                                            )
                                        )
                                    )
                                }
                                // The three items are added in a fixed order: header with the
                                // average, then the chart, then the per-day counts. All three
                                // share the same Me and range type.
                                items.add(
                                    FitnessData.StepHistoryFitnessData(
                                        chartData.averageStepCount,
                                        me,
                                        title,
                                        chartRangeType,
                                    )
                                )
                                items.add(
                                    ChartItem.ChartItemData(
                                        chartData,
                                        me,
                                        chartRangeType,
                                    )
                                )
                                items.add(
                                    ChartItem.StepCountsItemData(
                                        chartData.stepCounts,
                                        me,
                                        chartRangeType,
                                    )
                                )
                                resource.success(items)
                            }
                        }
                        is LoadState.Error -> resource.error(state.error)
                    }
                }
            }
        }
    }.distinctUntilChanged()

    /**
     * Turns the daily counts into bar entries, axis labels and an average, using the Default
     * dispatcher so formatting and summing stay off the main thread.
     */
    private suspend fun fetchChartData(
        result: List<DailyStepCount>,
        pageNo: Int,
    ): StepCountChartData {
        return withContext(Dispatchers.Default) {
            // グラフデータの準備
            val stepCounts = mutableListOf<BarEntry>()
            val dates = mutableListOf<String>()
            // The x value is the list position, not the date, so three days give entries at x 0, 1
            // and 2. Labels in dates share those indexes.
            result.forEachIndexed { index, item ->
                stepCounts.add(BarEntry(index.toFloat(), item.count.toFloat()))
                dates.add(
                    when (chartRangeType) {
                        ChartRangeType.Weekly, ChartRangeType.Monthly -> {
                            // Day-level labels are month and day without zero padding, for example
                            // 3/5.
                            item.date.format(DateTimeFormatter.ofPattern("M/d"))
                        }
                        ChartRangeType.Yearly -> {
                            // Yearly data is labelled by month number only, for example 3.
                            item.date.format(DateTimeFormatter.ofPattern("M"))
                        }
                    }
                )
            }
            // 当月・当年分は経過した日数・月数で割って平均を出す
            val average = when (chartRangeType) {
                // Weekly average is the sum divided by the number of entries: 7000, 8000 and 9000
                // give 24000 / 3 = 8000.
                ChartRangeType.Weekly -> {
                    result.sumOf { it.count }
                        .div(result.size)
                }
                ChartRangeType.Monthly -> {
                    LocalDate.now()
                        .let {
                            // Year-month strings are compared so the test ignores the day. If the
                            // last data day falls in the current month, the average covers only
                            // elapsed days.
                            val date1 = it.format(DateTimeFormatter.ofPattern("yyyyMM"))
                            val date2 =
                                result.last().date.format(DateTimeFormatter.ofPattern("yyyyMM"))
                            if (date1 == date2) {
                                // For the current month, the divisor is today's day of month:
                                // 50000 steps on the 10th give 5000, whatever the number of
                                // entries.
                                result.sumOf { it.count }
                                    .div(
                                        it.dayOfMonth
                                    )
                            } else {
                                // For a past month, the divisor is the number of entries returned.
                                result.sumOf { it.count }
                                    .div(result.size)
                            }
                        }
                }
                ChartRangeType.Yearly -> {
                    LocalDate.now()
                        .let { now ->
                            val date1 = now.format(DateTimeFormatter.ofPattern("yyyy"))
                            val date2 =
                                result.last().date.format(DateTimeFormatter.ofPattern("yyyy"))
                            // In the current year, the divisor is the current month number, so in
                            // May the sum is divided by 5.
                            if (date1 == date2) {
                                result.sumOf { it.count }
                                    .div(now.monthValue)
                            } else {
                                // For a past year, the divisor is the month of the year's last
                                // day, which is always 12.
                                result.sumOf { it.count }
                                    .div(
                                        now.with(
                                            TemporalAdjusters.lastDayOfYear()
                                        ).monthValue
                                    )
                            }
                        }
                }
            }
            // pageNo is stored with the data, so two pages with the same counts still differ.
            StepCountChartData(result, stepCounts, dates, average, pageNo)
        }
    }

    /**
     * Exposes the combined result as read-only LiveData; callers cannot push values into it.
     */
    fun getChartDataLiveData(): LiveData<Resource<List<Any>>> {
        return _chartData
    }

    /**
     * no counts periods back from today: 0 is the current week, month or year, and 1 is the one
     * before it.
     */
    fun loadRange(no: Int = 0) {
        viewModelScope.launch {
            // postValue is used because the coroutine may post off the main thread. Success is
            // posted right after the page, without waiting for the repository to emit.
            uiState.postValue(LoadState.Loading)
            LocalDate.now()
                .also {
                    when (chartRangeType) {
                        ChartRangeType.Weekly -> {
                            // The window is seven days inclusive and ends today; for no = 1 both
                            // ends move back seven days.
                            val from = it.minusWeeks(no.plus(1).toLong()).plusDays(1L)
                            val to = it.minusWeeks(no.toLong())
                            rangeInput.postValue(Page(from, to, no))
                        }
                        ChartRangeType.Monthly -> {
                            // The window is the full calendar month no months back, from its first
                            // day to its last day, even when that month is not over yet.
                            val month = it.minusMonths(no.toLong())
                            val from = month.with(TemporalAdjusters.firstDayOfMonth())
                            val to = month.with(TemporalAdjusters.lastDayOfMonth())
                            rangeInput.postValue(Page(from, to, no))
                        }
                        ChartRangeType.Yearly -> {
                            // The window is the full calendar year no years back, from the first
                            // to the last day of that year.
                            val year = it.minusYears(no.toLong())
                            val from = year.with(TemporalAdjusters.firstDayOfYear())
                            val to = year.with(TemporalAdjusters.lastDayOfYear())
                            rangeInput.postValue(Page(from, to, no))
                        }
                    }
                }
            uiState.postValue(LoadState.Success)
        }
    }

    /**
     * Hilt supplies the injected dependencies, and the caller passes only the range type.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(chartRangeType: ChartRangeType): StepCountChartViewModel
    }

    companion object {
        /**
         * The returned factory ignores modelClass and casts unchecked, so it fits only requests
         * for StepCountChartViewModel.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            chartRangeType: ChartRangeType,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return assistedFactory.create(chartRangeType) as T
            }
        }
    }
}
