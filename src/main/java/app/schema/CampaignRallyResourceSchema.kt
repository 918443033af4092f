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
         * rallyId comes from the caller; campaignResource.sheetId is not read.
         */
        fun of(campaignResource: CampaignResource, rallyId: Long): CampaignRallyResourceSchema =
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
     * rallyId is written back as sheetId, so a resource read back carries the rallyId given to
     * of, even if its original sheetId differed.
     */
    fun toDomain(): CampaignResource =
        CampaignResource(
            id = id,
            sheetId = rallyId,
            title = title,
            thumbnailImageUrl = thumbnailImageUrl,
            titleImageUrl = titleImageUrl,
            bannerImageUrl = bannerImageUrl,
            description = description,
            startsAt = startsAt,
            endsAt = endsAt,
        )
}
