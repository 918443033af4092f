package app.data.source

import app.model.BonusKind
import app.model.EntityPaginationItem
import dto.AgcodPointExchanges
import dto.PointCalendar
import dto.PointInfo
import dto.PointMileExchange
import dto.Point2
import jp.sytatro.walk.template.core.domain.entity.AgcodPointExchange
import org.threeten.bp.LocalDate

/**
 * Points, their exchanges and the bonus calendar, with the inherited network check.
 */
interface CalendarDataSource : NetworkConnectivity {
    suspend fun clearCalendar(): PointMileExchange

    suspend fun findEntry(id: Long?): EntityPaginationItem<Point2>

    suspend fun loadCalendar(): PointInfo

    suspend fun loadDay(id: Long): AgcodPointExchange

    suspend fun loadMonth(month: Int): AgcodPointExchanges

    suspend fun loadYear(year: Int): AgcodPointExchange

    suspend fun saveDayEntries(localDate: LocalDate, list: List<BonusKind>): PointCalendar
}
