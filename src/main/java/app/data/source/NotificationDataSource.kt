package app.data.source

import dto.SpecialDeals

/**
 * Affiliate advertisements (special deals), with the inherited network check.
 */
interface NotificationDataSource : NetworkConnectivity {
    suspend fun getAffiliateAdvertisements(): List<SpecialDeals>

    suspend fun recordAffiliateAdvertisementImpression(id: Int)
}
