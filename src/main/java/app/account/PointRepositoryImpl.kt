/*
 * Maps the app's point features onto remote API calls and returns domain entities: the dashboard,
 * Agcod exchanges (list, create, single item), a mile exchange, a monthly calendar and paged
 * history. Each method runs its request through ApiServiceCaller.execute on Dispatchers.IO. On
 * success, each method converts the response body with a toEntity mapping. The two paged lists
 * work differently. Agcod exchanges page by item offset, and history pages by the id of the last
 * item received. PAGE_SIZE is the single shared piece of state.
 */
package app.account

import android.content.Context
import app.data.source.CalendarDataSource
import dto.withCode
import app.model.BonusKind
import app.model.EntityPaginationItem
import app.network.ApiServiceCaller
import app.walk.api.WalkErrorParser
import java.util.TimeZone
import jp.sytatro.walk.template.core.domain.exceptions.NetworkConnectException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import retrofit2.HttpException

/**
 * Each method checks isNetworkAvailable(context) first and makes no request when it is false, throwing
 * NetworkConnectException instead. All methods share one failure order: an error body that
 * errorConverter can read becomes a typed exception carrying the status code, and anything else
 * ends in HttpException.
 */
class PointRepositoryImpl(
    private val context: Context,
    private val client: ApiServiceCaller,
    private val errorConverter: WalkErrorParser,
) : CalendarDataSource {

    /**
     * The network check runs inside withContext, so here it runs on an IO thread. The request
     * carries the device's default time zone ID, so the server's view of the dashboard can change
     * with the phone's zone setting.
     */
    override suspend fun fetchPointInfo() = withContext(Dispatchers.IO) {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }
        val response = client.execute { it.getPointDashboard(TimeZone.getDefault().id) }
        // A successful response whose body is null falls through to the error path below. Retrofit
        // gives a successful response no error body, so that case ends in HttpException.
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                return@withContext body.toEntity()
            }
        }
        val source = response.errorBody()?.source()
        if (source != null) {
            // A null result means the error body could not be read as a walk error, and the code
            // falls through to HttpException.
            val error = errorConverter.parseWalkError(source)
            if (error != null) {
                throw error.withCode(response.code())
            }
        }
        throw HttpException(response)
    }

    /**
     * Unlike fetchPointInfo, this method checks the network before switching dispatchers, so a
     * missing connection throws on the caller's thread.
     */
    override suspend fun fetchAgcodPointExchanges(offset: Int) =
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        } else {
            withContext(Dispatchers.IO) {
                // offset is an item offset; the page's lastOffset is that of its last item, where the next page starts after.
                val response = client.execute { it.getPointAgcodExchanges(PAGE_SIZE, offset) }
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // Example: with offset 40 and 20 exchanges returned, lastOffset is 40 + 20
                        // - 1 = 59. An empty page gives offset - 1, so offset 0 yields -1.
                        return@withContext body.toEntity(offset + body.exchanges.size - 1)
                    }
                }
                val source = response.errorBody()?.source()
                if (source != null) {
                    val error = errorConverter.parseWalkError(source)
                    if (error != null) {
                        throw error.withCode(response.code())
                    }
                }
                throw HttpException(response)
            }
        }

    /**
     * The amount is passed to the API without any local check. Range and balance limits are
     * enforced only by whatever error the server returns.
     */
    override suspend fun postAgcodPointExchange(amount: Int) =
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        } else {
            withContext(Dispatchers.IO) {
                val response = client.execute { it.exchangeAgcod(amount) }
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        return@withContext body.toEntity()
                    }
                }
                val source = response.errorBody()?.source()
                if (source != null) {
                    val error = errorConverter.parseWalkError(source)
                    if (error != null) {
                        throw error.withCode(response.code())
                    }
                }
                throw HttpException(response)
            }
        }

    /**
     * Fetches one exchange by its id. An id the server rejects surfaces as a parsed walk error or
     * as HttpException.
     */
    override suspend fun fetchAgcodPointExchange(id: Long) =
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        } else {
            withContext(Dispatchers.IO) {
                val response = client.execute { it.getPointAgcodExchange(id) }
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        return@withContext body.toEntity()
                    }
                }
                val source = response.errorBody()?.source()
                if (source != null) {
                    val error = errorConverter.parseWalkError(source)
                    if (error != null) {
                        throw error.withCode(response.code())
                    }
                }
                throw HttpException(response)
            }
        }

    /**
     * The exchange takes no arguments, so the amount is decided entirely server-side. The network
     * check runs on the IO dispatcher, as in fetchPointInfo.
     */
    override suspend fun postMileExchange() = withContext(Dispatchers.IO) {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }
        val response = client.execute { it.exchangeMile() }
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                return@withContext body.toEntity()
            }
        }
        val source = response.errorBody()?.source()
        if (source != null) {
            val error = errorConverter.parseWalkError(source)
            if (error != null) {
                throw error.withCode(response.code())
            }
        }
        throw HttpException(response)
    }

    override suspend fun fetchPointCalendar(date: LocalDate, bonusKinds: List<BonusKind>) =
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        } else {
            withContext(Dispatchers.IO) {
                val response = client.execute {
                    // Only the year and month of the date are sent, so any day within the same
                    // month produces the same request. The bonus kinds are sent as their value
                    // fields in list order, and an empty list is passed as is.
                    it.getPointCalendar(
                        date.year,
                        date.monthValue,
                        TimeZone.getDefault().id,
                        bonusKinds.map { kind -> kind.value },
                    )
                }
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // The mapping receives the Context, unlike the other toEntity calls in
                        // this class.
                        return@withContext body.toEntity(context)
                    }
                }
                val source = response.errorBody()?.source()
                if (source != null) {
                    val error = errorConverter.parseWalkError(source)
                    if (error != null) {
                        throw error.withCode(response.code())
                    }
                }
                throw HttpException(response)
            }
        }

    override suspend fun fetchPointHistory(cursor: Long?) = withContext(Dispatchers.IO) {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }
        // The cursor is forwarded unchanged, including null, together with PAGE_SIZE.
        val response = client.execute { it.getPointHistory(PAGE_SIZE, cursor) }
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                val histories = body.map { it.toEntity() }
                // The id of the last item is the cursor for the next page
                return@withContext if (histories.isEmpty()) {
                    // An empty page yields a null next cursor, which a caller can take to mean
                    // that no further page is known.
                    EntityPaginationItem(histories, null)
                } else {
                    // Example: a page whose last entity has id 812 returns 812 as the cursor, and
                    // the next call passes 812 back as cursor.
                    EntityPaginationItem(histories, histories.last().id)
                }
            }
        }
        val source = response.errorBody()?.source()
        if (source != null) {
            val error = errorConverter.parseWalkError(source)
            if (error != null) {
                throw error.withCode(response.code())
            }
        }
        throw HttpException(response)
    }

    companion object {
        /**
         * Shared by fetchAgcodPointExchanges and fetchPointHistory, so changing it alters the page
         * size of both.
         */
        private const val PAGE_SIZE = 20
    }
}
