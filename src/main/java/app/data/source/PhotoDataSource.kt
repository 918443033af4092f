package app.data.source

import dto.PointExchangeType

/**
 * Decides from stored counts whether to ask for an in-app review after a point exchange.
 */
interface PhotoDataSource {
    suspend fun recordExchangeAndCheckReview(pointExchangeType: PointExchangeType): Boolean
}
