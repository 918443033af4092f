/*
 * Reads and writes notification entry spots and sent notification spot rows in local storage, and
 * calls the remote check-in API on the IO dispatcher. Most remote methods first check that the
 * network is available and throw NetworkConnectException before any request is made. When a
 * response fails, the error body is parsed into a walk error that carries the HTTP status; if
 * there is no error body or it cannot be parsed, an HttpException is thrown. Before reading stored
 * sent-spot ids, rows whose sending date has passed are deleted.
 */
package app.account

import android.content.Context
import app.data.source.StepDataSource
import app.data.source2.ListSource
import app.data.source2.RallyDao2
import app.model.CheckInBannerEvent
import app.network.ApiServiceCaller
import app.schema.NotificationEntrySpotSchema
import app.schema.SentNotificationSpotSchema
import app.walk.api.WalkErrorParser
import dto.CheckInSpots
import dto.NotificationEntrySpot
import dto.GeofenceSpots
import dto.RewardSpot
import dto.SentNotificationSpot
import dto.withCode
import jp.sytatro.walk.template.core.domain.entity.CheckedInSpot
import jp.sytatro.walk.template.core.domain.exceptions.NetworkConnectException
import jp.sytatro.walk.template.core.infrastructure.request.CheckInBannerEventRequest
import jp.sytatro.walk.template.core.infrastructure.request.CheckInBannerImpressionRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Check-in repository backed by the remote check-in API and the local
 * notification entry spot and sent notification spot tables.
 */
class CheckInRepositoryImpl(
    private val context: Context,
    private val client: ApiServiceCaller,
    private val notificationEntrySpotDao: ListSource,
    private val sentNotificationSpotDao: RallyDao2,
    private val errorConverter: WalkErrorParser
): StepDataSource {
    
    override suspend fun saveNotificationEntrySpots(entries: List<NotificationEntrySpot>) {
        return withContext(Dispatchers.IO) {
            // Each DTO becomes one schema row, and the whole list goes to the DAO in a single save
            // call.
            notificationEntrySpotDao.save(entries.map { NotificationEntrySpotSchema.fromDto(it) })
        }
    }

    override suspend fun observeNotificationEntrySpots(ids: List<String>): Flow<List<NotificationEntrySpot>> {
        return withContext(Dispatchers.IO) {
            // Only creating the flow runs inside the IO context. The map runs lazily on each
            // emission, in whatever context collects the flow.
            notificationEntrySpotDao.observe(ids).map { list -> list.map { it.toNotificationEntrySpot() } }
        }
    }

    override suspend fun recordCheckInSpotImpression(
        spotId: Long,
        externalLinkId: Int
    ) {
        // The check runs before the dispatcher switch, so an offline call fails on the caller's
        // thread without sending any request.
        if (!isNetworkAvailable(context))
            throw NetworkConnectException("Unable to connect to the network.")

        withContext(Dispatchers.IO) {
            val request = CheckInBannerImpressionRequest(externalLinkId)
            val response = client.execute {
                it.recordCheckInSpotImpression(spotId, request)
            }
            if (!response.isSuccessful) {
                // A parsed walk error is rethrown with the status code attached. For example, a
                // 404 whose body cannot be parsed skips the inner throw and reaches the
                // HttpException below.
                response.errorBody()?.source()?.let { errorPayload ->
                    errorConverter.parseWalkError(errorPayload)?.let {
                        throw it.withCode(response.code())
                    }
                }
                // This throw is reached whenever the status is not a success, because the
                // parsed-error path above can only exit by throwing.
                throw HttpException(response)
            }
        }
    }

    override suspend fun saveSentNotificationSpot(spotId: String) {
        return withContext(Dispatchers.IO) {
            // The record is built from the id alone and then converted into a row for insertion.
            val sentNotificationSpot = SentNotificationSpot.create(spotId)
            sentNotificationSpotDao.insert(
                SentNotificationSpotSchema.fromEntity(sentNotificationSpot)
            )
        }
    }

    override suspend fun postCheckInBannerEvent(bannerId: Long, event: CheckInBannerEvent) {
        if (!isNetworkAvailable(context))
            throw NetworkConnectException("Unable to connect to the network.")

        withContext(Dispatchers.IO) {
            // Only the event's type is sent; the banner id goes to the API call as a separate
            // argument.
            val request = CheckInBannerEventRequest(event.eventType)
            val response = client.execute {
                it.postCheckInBannerEvent(bannerId, request)
            }
            if (!response.isSuccessful) {
                response.errorBody()?.source()?.let { errorPayload ->
                    errorConverter.parseWalkError(errorPayload)?.let {
                        throw it.withCode(response.code())
                    }
                }
                throw HttpException(response)
            }
        }
    }

    override suspend fun checkIn(
        spot: RewardSpot,
        latitude: Double,
        longitude: Double,
        manually: Boolean
    ): CheckedInSpot {
        if (!isNetworkAvailable(context))
            throw NetworkConnectException("Unable to connect to the network.")

        return withContext(Dispatchers.IO) {
            val response = client.execute {
                it.checkInAtSpot(spot.id, latitude, longitude, manually)
            }
            if (response.isSuccessful) {
                // If the body is null, the block does not return here and control falls through to
                // the error handling below.
                response.body()?.let { return@withContext it.toEntity(context) }
            }
            // A successful response without a body is treated as an error as well
            response.errorBody()?.source()?.let { errorPayload ->
                errorConverter.parseWalkError(errorPayload)?.let {
                    throw it.withCode(response.code())
                }
            }
            // Also reached on a success with no body, because Retrofit gives no error body for a
            // successful response.
            throw HttpException(response)
        }
    }

    override suspend fun getGeofenceSpots(latitude: Double, longitude: Double): GeofenceSpots {
        // No network availability check runs before this request, unlike checkIn and
        // getCheckInSpots.
        return withContext(Dispatchers.IO) {
            val response = client.execute {
                it.getGeofenceSpots(latitude, longitude)
            }
            if (response.isSuccessful) {
                response.body()?.let { return@withContext it.toEntity(context) }
            }
            response.errorBody()?.source()?.let { errorPayload ->
                errorConverter.parseWalkError(errorPayload)?.let {
                    throw it.withCode(response.code())
                }
            }
            throw HttpException(response)
        }
    }

    override suspend fun getCheckInSpots(latitude: Double, longitude: Double): CheckInSpots {
        if (!isNetworkAvailable(context))
            throw NetworkConnectException("Unable to connect to the network.")

        return withContext(Dispatchers.IO) {
            val response = client.execute {
                it.getCheckInSpots(latitude, longitude)
            }
            if (response.isSuccessful) {
                // The body is converted to a domain value using the context.
                response.body()?.let { return@withContext it.toEntity(context) }
            }
            response.errorBody()?.source()?.let { errorPayload ->
                errorConverter.parseWalkError(errorPayload)?.let {
                    throw it.withCode(response.code())
                }
            }
            throw HttpException(response)
        }
    }

    override suspend fun sentNotificationSpotIds(): List<String> {
        return withContext(Dispatchers.IO) {
            // Pruning runs first, so the ids read next are those it kept.
            pruneSentNotificationSpots()

            // findAll is called a second time after pruning, so the spots that were just deleted
            // do not appear in the result.
            sentNotificationSpotDao.findAll().map { it.toEntity().id }
        }
    }

    /**
     * Called only from sentNotificationSpotIds, so it runs inside that method's IO context.
     */
    private suspend fun pruneSentNotificationSpots() {
        // Every stored row is read. Spots whose sending date has passed are deleted.
        val list = sentNotificationSpotDao.findAll().map { it.toEntity() }.filter {
            it.isSendingDatePassed
        }.map { it.id }
        // The ids of every expired row are deleted together in one call.
        sentNotificationSpotDao.deleteByIds(list)
    }
}
