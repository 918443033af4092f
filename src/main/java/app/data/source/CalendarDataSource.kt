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
    suspend fun postMileExchange(): PointMileExchange

    /**
     * History is paged by a nullable Long cursor and wrapped in EntityPaginationItem, while the
     * exchange list below is paged by an Int offset.
     */
    suspend fun fetchPointHistory(cursor: Long?): EntityPaginationItem<Point2>

    suspend fun fetchPointInfo(): PointInfo

    /**
     * Reads one exchange by id; postAgcodPointExchange returns the same entity type for a new
     * exchange of the given amount.
     */
    suspend fun fetchAgcodPointExchange(id: Long): AgcodPointExchange

    suspend fun fetchAgcodPointExchanges(offset: Int): AgcodPointExchanges

    suspend fun postAgcodPointExchange(amount: Int): AgcodPointExchange

    /**
     * Takes a date together with the bonus kinds to include.
     */
    suspend fun fetchPointCalendar(date: LocalDate, bonusKinds: List<BonusKind>): PointCalendar
}
