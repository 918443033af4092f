/*
 * Shows one month of a point calendar as a Resource holding at most one CampaignItem. init fills
 * months with a placeholder six-week grid that has no point data, so result can show a grid before
 * any network call. result recomputes whenever the load state, the month data or the account
 * stream changes, and it emits nothing until the account stream has produced a value. loadCalendar
 * fetches the real month, swaps it in for the placeholder and moves the state to Success or Error.
 */
package jp.sytatro.walk.template.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dto.CampaignItem
import dto.Me
import dto.PointCalendar
import dto.PointCalendarItem
import dto.PointDate
import jp.sytatro.walk.template.core.domain.value.BonusMonthCalendarSource
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.threeten.bp.DayOfWeek
import app.data.source.CalendarDataSource
import app.data.source.PurchaseDataSource
import app.walk.LoadState
import app.walk.Resource

/**
 * BonusMonthCalendarViewModel must be instantiated by the AssistedFactory to receive @Assisted params.
 */
class BonusMonthCalendarViewModel @AssistedInject constructor(
    private val meRepository: PurchaseDataSource,
    private val pointRepository: CalendarDataSource,
    @Assisted private val source: BonusMonthCalendarSource
) : ViewModel() {

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(source: BonusMonthCalendarSource): BonusMonthCalendarViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: AssistedFactory,
            source: BonusMonthCalendarSource
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = assistedFactory.create(source) as T
        }
    }

    private var months: List<PointCalendar> = emptyList()

    init {
        val targetMonth = source.targetMonth
        // The grid starts on the Sunday on or before the target date
        var targetDay = if (targetMonth.dayOfWeek == DayOfWeek.SUNDAY) {
            targetMonth
        } else {
            // with(MONDAY) moves to the Monday of the same Monday-to-Sunday week, and one day
            // earlier is the preceding Sunday; a Wednesday steps back three days.
            targetMonth.with(DayOfWeek.MONDAY).minusDays(1)
        }
        val dates = ArrayList<PointDate>()
        // Six weeks of placeholder days
        for (day in 1 until 43) {
            dates.add(PointDate(targetDay, null, emptyList()))
            targetDay = targetDay.plusDays(1)
        }
        months = listOf(PointCalendar("", targetMonth, emptyMap(), dates))
    }

    /**
     * Re-emits the repository's account stream as LiveData, skipping consecutive equal lists.
     */
    private val pointsSource: LiveData<List<Me>> = liveData {
        emitSource(meRepository.observeMe().distinctUntilChanged().asLiveData())
    }

    private val loadState = MutableLiveData<LoadState>(LoadState.Loading)

    /**
     * Property initializers and init run in declaration order, so this line comes after init and
     * starts out holding the placeholder grid.
     */
    private val monthsData = MutableLiveData(months)

    val result: LiveData<Resource<List<CampaignItem>>> = MediatorLiveData<Resource<List<CampaignItem>>>().apply {
        value = Resource()
        listOf(
            loadState,
            monthsData,
            pointsSource
        ).forEach { dependency ->
            addSource(dependency) {
                val points = pointsSource.value
                val months = monthsData.value
                val state = loadState.value
                val oldResult = value

                // Each dependency triggers the same recomputation, which waits until all three
                // sources hold a value; pointsSource is empty until the repository emits.
                if (oldResult == null || state == null || months == null || points == null) return@addSource

                value = with(Resource<List<CampaignItem>>()) {
                    // Loading and Success build the same item, so the placeholder grid is shown
                    // while loading. Only the first month and the first account are used, and an
                    // empty list of either gives an empty success.
                    when (state) {
                        is LoadState.Loading -> {
                            if (points.isEmpty() || months.isEmpty()) {
                                success(emptyList())
                            } else {
                                success(
                                    listOf(
                                        PointCalendarItem(months.first(), points.first())
                                    )
                                )
                            }
                        }
                        is LoadState.Success -> {
                            if (points.isEmpty() || months.isEmpty()) {
                                success(emptyList())
                            } else {
                                success(
                                    listOf(
                                        PointCalendarItem(months.first(), points.first())
                                    )
                                )
                            }
                        }
                        is LoadState.Idle -> idle()
                        is LoadState.Error -> error(state.throwable)
                    }
                }
            }
        }
    }.distinctUntilChanged()

    fun loadCalendar() {
        viewModelScope.launch {
            try {
                // A missing sourceType sends an empty filter list.
                val vm = pointRepository.fetchPointCalendar(source.targetMonth,
                    source.sourceType?.let { listOf(it) } ?: emptyList())

                // The fetched month replaces the placeholder before the state changes, so the
                // Success result is computed from the real data.
                monthsData.postValue(listOf(vm))

                loadState.postValue(LoadState.Success)
            } catch (error: Exception) {
                // On failure the placeholder stays in monthsData, but result switches to the
                // error.
                loadState.postValue(LoadState.Error(error))
            }
        }
    }
}
