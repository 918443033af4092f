package dto

/**
 * Marker for the items that list screens and view models carry as one element type.
 */
interface CampaignItem
