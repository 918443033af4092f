package dto

/**
 * The banner ad row placed among list items.
 */
object BannerAd : CampaignItem
