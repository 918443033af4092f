/*
 * Builds the list of monthly bonus calendar pages, one page per month from the month the account
 * was created up to the current month. The injected BonusCalendarSource turns each month start
 * into a BonusMonthCalendarSource. The ViewModel is created through the assisted factory, which
 * provideFactory wraps for ViewModelProvider. Nothing is loaded until loadCalendar is called; it
 * then posts either the page list to calendar or the failure to error.
 */
package jp.sytatro.walk.template.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import jp.sytatro.walk.template.core.domain.value.BonusCalendarSource
import jp.sytatro.walk.template.core.domain.value.BonusMonthCalendarSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import app.data.source.PurchaseDataSource

class BonusCalendarViewModel @AssistedInject constructor(
    private val meRepository: PurchaseDataSource,
    @Assisted private val source: BonusCalendarSource
) : ViewModel() {

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(source: BonusCalendarSource): BonusCalendarViewModel
    }

    companion object {
        /**
         * The returned factory ignores modelClass and always builds this ViewModel with the given
         * source, so asking it for any other class fails at the unchecked cast.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            source: BonusCalendarSource
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = assistedFactory.create(source) as T
        }
    }

    val error = MutableLiveData<Throwable>()

    /**
     * One pager page per month, from the account's creation month to the current month.
     */
    val calendar = MutableLiveData<List<BonusMonthCalendarSource>>()

    fun loadCalendar() {
        viewModelScope.launch {
            try {
                val months = ArrayList<LocalDate>()

                // Only the first emission of observeMe is read, and only its first element; an
                // empty list throws here and ends up in error.
                val me = meRepository.observeMe().first().firstOrNull()
                    ?: throw RuntimeException("MeSchema not found.")

                // Whole months between the account's creation month and the current month
                val period = Period.between(
                    me.createdAt.toLocalDate().withDayOfMonth(1),
                    LocalDate.now().withDayOfMonth(1)
                )
                // Example: created in November and now February fourteen months later gives a
                // Period of 1 year 3 months, so monthCount is 15 and the loop adds 16 pages.
                val monthCount = period.years * 12 + period.months

                val firstMonth = me.createdAt.toLocalDate().withDayOfMonth(1)
                // Both ends are included, so the same month gives one page.
                for (i in 0..monthCount) {
                    months.add(firstMonth.plusMonths(i.toLong()))
                }
                calendar.postValue(months.map { source.toCalendarMonth(it) })
            } catch (error: Throwable) {
                // Any failure leaves calendar unchanged.
                this@BonusCalendarViewModel.error.postValue(error)
            }
        }
    }
}
