package app.schema

import dto.CampaignResource

data class CampaignRallyResourceSchema(
    val id: Long,
    val title: String,
    val thumbnailImageUrl: String,
    val titleImageUrl: String,
    val bannerImageUrl: String,
    val description: String,
    val startsAt: org.threeten.bp.ZonedDateTime,
    val endsAt: org.threeten.bp.ZonedDateTime,
    val rallyId: Long
) {
    companion object {
        /**
         * rallyId comes from the caller; campaignResource.campaignId is not read.
         */
        fun fromDomain(campaignResource: CampaignResource, rallyId: Long): CampaignRallyResourceSchema =
            with(campaignResource) {
                CampaignRallyResourceSchema(
                    id = id,
                    title = title,
                    thumbnailImageUrl = thumbnailImageUrl,
                    titleImageUrl = titleImageUrl,
                    bannerImageUrl = bannerImageUrl,
                    description = description,
                    startsAt = startsAt,
                    endsAt = endsAt,
                    rallyId = rallyId,
                )
            }
    }

    /**
     * rallyId is written back as campaignId, so a resource read back carries the rallyId given to
     * fromDomain, even if its original campaignId differed.
     */
    fun toDomain(): CampaignResource =
        CampaignResource(
            id = id,
            campaignId = rallyId,
            title = title,
            thumbnailImageUrl = thumbnailImageUrl,
            titleImageUrl = titleImageUrl,
            bannerImageUrl = bannerImageUrl,
            description = description,
            startsAt = startsAt,
            endsAt = endsAt,
        )
}
