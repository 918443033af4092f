package jp.sytatro.walk.template.account.items

import org.threeten.bp.LocalDate

/**
 * Told which paging button was tapped, with the month the header shows.
 */
interface PagingListener {
    fun onPagingChanged(paging: CalendarPaging, currentMonth: LocalDate)
}
