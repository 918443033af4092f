/*
 * Keeps coupons in step between a remote API and local DAO tables: one table of usage records plus
 * one table per reward code type. Each remote call is wrapped in a small endpoint lambda run by
 * ApiServiceCaller, after a network availability check. Activating a coupon stores a usage record
 * holding usedAt and an optional expiry. Later reads return that stored copy with only currentTime
 * refreshed. Failed deactivations are not thrown: the coupon id stays in an error table until a
 * later successful call removes it, and loadFailedCouponDeactivationIds reads those ids back.
 */
package app.account

import android.content.Context
import app.data.source.PointDataSource
import app.data.source2.CouponDao
import app.data.source2.CouponDao2
import app.data.source2.CouponErrorDao
import app.data.source2.CouponImageDao
import app.data.source2.FixedUrlDao
import app.data.source2.JanCodeDao
import app.data.source2.UniqueCodeDao
import app.model.CodeType
import app.network.ApiServiceCaller
import app.schema.CouponErrorSchema
import app.schema.CouponSchema
import app.schema.CouponUsingSchema
import app.walk.api.WalkErrorParser
import jp.sytatro.walk.template.core.domain.entity.WalkError
import dto.Coupon
import dto.Coupons
import dto.withCode
import jp.sytatro.walk.template.core.domain.exceptions.NetworkConnectException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.ZonedDateTime
import retrofit2.HttpException

/**
 * Stored coupons are read by joining the usage row with the reward row picked by CodeType, taking
 * the first row of each when several exist.
 */
class CouponRepository(
    private val context: Context,
    private val client: ApiServiceCaller,
    private val couponUsingDao: CouponDao2,
    private val janCodeDao: JanCodeDao,
    private val fixedUrlDao: FixedUrlDao,
    private val uniqueCodeDao: UniqueCodeDao,
    private val couponImageDao: CouponImageDao,
    private val couponErrorDao: CouponErrorDao,
    private val unreadCountDao: CouponDao,
    private val errorConverter: WalkErrorParser
) : PointDataSource {

    /**
     * Delegates to loadCouponEntity, so it can write a new local record as well as read one.
     */
    private suspend fun awaitCouponEntity(coupon: Coupon): Coupon {
        return loadCouponEntity(coupon)
    }

    // The coupon id is recorded in the error table whenever the remote call cannot be completed.
    override suspend fun deactivateCoupon(couponId: Long) {
        withContext(Dispatchers.IO) {
            // Offline, no request is made; the id is only recorded as a failed deactivation.
            if (!isNetworkAvailable(context)) {
                couponErrorDao.insert(CouponErrorSchema.fromCouponId(couponId))
                return@withContext
            }
            try {
                val response = client.execute(DeleteCouponLambda(couponId))
                if (!response.isSuccessful) {
                    couponErrorDao.insert(CouponErrorSchema.fromCouponId(couponId))
                    val errorBody = response.errorBody()
                    val errorPayload = errorBody?.source()
                    val parsedError = errorPayload?.let { errorConverter.parseWalkError(it) }
                    if (parsedError != null) {
                        throw parsedError.withCode(response.code())
                    }
                    throw HttpException(response)
                }
                // Only a successful response clears the id, so an id recorded by an earlier
                // failure leaves the error table here.
                couponErrorDao.deleteById(couponId)
            } catch (throwable: Throwable) {
                couponErrorDao.insert(CouponErrorSchema.fromCouponId(couponId))
            }
        }
    }

    /**
     * Returns an empty list when no deactivation has failed.
     */
    override suspend fun loadFailedCouponDeactivationIds(): List<Long> = withContext(Dispatchers.IO) {
        couponErrorDao.getAllIds().map { schema ->
            schema.couponId
        }
    }

    /**
     * Read-only lookup: unlike loadCouponEntity it writes nothing and leaves currentTime
     * unchanged, returning null when either the usage row or the reward row is missing.
     */
    override suspend fun loadStoredCoupon(coupon: Coupon): Coupon? = withContext(Dispatchers.IO) {
        val couponUsingSchema = couponUsingDao.getCouponById(coupon.id).firstOrNull()
        val rewardSchema = when (coupon.rewardType) {
            CodeType.JanCode -> janCodeDao.getJanCodes(coupon.id).firstOrNull()
            CodeType.FixedUrl -> fixedUrlDao.getFixedUrls(coupon.id).firstOrNull()
            CodeType.UniqueCode -> uniqueCodeDao.getByCouponId(coupon.id).firstOrNull()
            CodeType.Image -> couponImageDao.getByCouponId(coupon.id).firstOrNull()
        }
        if (couponUsingSchema == null || rewardSchema == null) {
            null
        } else {
            couponUsingSchema.toCoupon(rewardSchema)
        }
    }

    override suspend fun fetchCoupon(coupon: Coupon): Coupon = withContext(Dispatchers.IO) {
        // Offline fails fast with NetworkConnectException instead of attempting the request.
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }
        val response = client.execute(FetchCouponLambda(coupon))
        // A 2xx with no body also falls to the error branch; its errorBody is null, so an
        // HttpException results.
        val body = if (response.isSuccessful) response.body() else null
        if (body != null) {
            body.toEntity(context)
        } else {
            val errorBody = response.errorBody()
            val errorPayload = errorBody?.source()
            val parsedError = errorPayload?.let { errorConverter.parseWalkError(it) }
            if (parsedError != null) {
                throw parsedError.withCode(response.code())
            }
            throw HttpException(response)
        }
    }

    override suspend fun fetchCoupons(page: Long): Coupons =
        withContext(Dispatchers.IO) {
            // Same flow as fetchCoupon, with the page number also passed to toEntity.
            if (!isNetworkAvailable(context)) {
                throw NetworkConnectException("Unable to connect to the network.")
            }
            val response = client.execute(FetchCouponListLambda(page))
            val body = if (response.isSuccessful) response.body() else null
            if (body != null) {
                body.toEntity(context, page)
            } else {
                val errorBody = response.errorBody()
                val errorPayload = errorBody?.source()
                val parsedError = errorPayload?.let { errorConverter.parseWalkError(it) }
                if (parsedError != null) {
                    throw parsedError.withCode(response.code())
                }
                throw HttpException(response)
            }
        }

    override suspend fun deleteStoredCoupon(coupon: Coupon) {
        withContext(Dispatchers.IO) {
            // The reward row is removed by type first, then the usage row.
            when (coupon.rewardType) {
                CodeType.JanCode -> janCodeDao.deleteJanCodes(coupon.id)
                CodeType.FixedUrl -> fixedUrlDao.deleteFixedUrls(coupon.id)
                CodeType.UniqueCode -> uniqueCodeDao.deleteByCouponId(coupon.id)
                CodeType.Image -> couponImageDao.deleteByCouponId(coupon.id)
            }
            couponUsingDao.deleteCoupon(coupon.id)
        }
    }

    // A failed call falls back to the locally stored coupon; the backend's refusal (such as a used
    // one-time coupon) reaches the caller.
    override suspend fun activateCoupon(coupon: Coupon): Coupon = withContext(Dispatchers.IO) {
        if (!isNetworkAvailable(context)) {
            // Offline activation reads the local copy, or stores a new one from the passed coupon.
            return@withContext awaitCouponEntity(coupon)
        }
        runCatching {
            val response = client.execute(UpdateCouponLambda(coupon))
            val body = if (response.isSuccessful) response.body() else null
            // A null body covers both a failed response and an empty 2xx, and both continue below.
            body?.let { remote ->
                val updated = remote.toEntity(context)
                val existingUsingSchema = couponUsingDao.getCouponById(updated.id).firstOrNull()
                val existingRewardSchema = when (updated.rewardType) {
                    CodeType.JanCode -> janCodeDao.getJanCodes(updated.id).firstOrNull()
                    CodeType.FixedUrl -> fixedUrlDao.getFixedUrls(updated.id).firstOrNull()
                    CodeType.UniqueCode -> uniqueCodeDao.getByCouponId(updated.id).firstOrNull()
                    CodeType.Image -> couponImageDao.getByCouponId(updated.id).firstOrNull()
                }
                val now = ZonedDateTime.now()
                // An already stored activation wins over the server copy, so activating again
                // keeps the first usedAt and expiresAt and refreshes only currentTime.
                if (existingUsingSchema != null && existingRewardSchema != null) {
                    return@runCatching existingUsingSchema.toCoupon(existingRewardSchema)
                        .copy(currentTime = now)
                }
                // Example: activeDuration 3600 gives expiresAt one hour after now; a null duration
                // sets only usedAt and keeps the server's expiresAt and currentTime.
                val entity = updated.activeDuration?.let { duration ->
                    updated.copy(usedAt = now, currentTime = now, expiresAt = now.plusSeconds(duration))
                } ?: updated.copy(usedAt = now)
                couponUsingDao.insertCoupon(CouponUsingSchema.fromCoupon(entity))
                // The schema subtype picks the reward table; any other subtype stores only the
                // usage row.
                CouponSchema.toSchema(entity).let { schema ->
                    when (schema) {
                        is CouponSchema.JanCodeSchema -> janCodeDao.insertJanCode(schema)
                        is CouponSchema.FixedUrlSchema -> fixedUrlDao.insertFixedUrl(schema)
                        is CouponSchema.UniqueCodeSchema -> uniqueCodeDao.insert(schema)
                        is CouponSchema.ImageSchema -> couponImageDao.insert(schema)
                        else -> Unit
                    }
                }
                return@runCatching entity
            }
            if (!response.isSuccessful) {
                // The local record is read or created before the error is raised, so the coupon
                // exists locally even when the backend refuses.
                awaitCouponEntity(coupon)
                val errorBody = response.errorBody()
                val errorPayload = errorBody?.source()
                val parsedError = errorPayload?.let { errorConverter.parseWalkError(it) }
                if (parsedError != null) {
                    throw parsedError.withCode(response.code())
                }
            }
            // Reached by an empty 2xx body or an error body that does not parse.
            throw HttpException(response)
        }.getOrElse { if (it is WalkError) throw it else awaitCouponEntity(coupon) }
    }

    /**
     * Read-or-create: it returns the stored coupon when both rows exist, and otherwise marks the
     * passed coupon as used now and stores it.
     */
    private suspend fun loadCouponEntity(coupon: Coupon): Coupon {
        val couponUsingSchema = couponUsingDao.getCouponById(coupon.id).firstOrNull()
        val rewardSchema = when (coupon.rewardType) {
            CodeType.JanCode -> janCodeDao.getJanCodes(coupon.id).firstOrNull()
            CodeType.FixedUrl -> fixedUrlDao.getFixedUrls(coupon.id).firstOrNull()
            CodeType.UniqueCode -> uniqueCodeDao.getByCouponId(coupon.id).firstOrNull()
            CodeType.Image -> couponImageDao.getByCouponId(coupon.id).firstOrNull()
        }
        val now = ZonedDateTime.now()
        return if (couponUsingSchema != null && rewardSchema != null) {
            // The stored usedAt and expiresAt are kept; only currentTime moves to now.
            couponUsingSchema.toCoupon(rewardSchema).copy(currentTime = now)
        } else {
            // Example: activeDuration 600 gives expiresAt = now + 600 s; a null duration sets only
            // usedAt, keeping the coupon's own expiresAt and currentTime.
            val entity = coupon.activeDuration?.let { duration ->
                coupon.copy(usedAt = now, currentTime = now, expiresAt = now.plusSeconds(duration))
            } ?: coupon.copy(usedAt = now)
            couponUsingDao.insertCoupon(CouponUsingSchema.fromCoupon(entity))
            CouponSchema.toSchema(entity).let { schema ->
                when (schema) {
                    is CouponSchema.JanCodeSchema -> janCodeDao.insertJanCode(schema)
                    is CouponSchema.FixedUrlSchema -> fixedUrlDao.insertFixedUrl(schema)
                    is CouponSchema.UniqueCodeSchema -> uniqueCodeDao.insert(schema)
                    is CouponSchema.ImageSchema -> couponImageDao.insert(schema)
                    else -> Unit
                }
            }
            entity
        }
    }
}
