/*
 * Wraps a BannerAd so it can appear among CampaignItem values.
 */
package app.walk

import dto.CampaignItem

data class BannerAdData(
        val bannerAd: BannerAd
) : CampaignItem
