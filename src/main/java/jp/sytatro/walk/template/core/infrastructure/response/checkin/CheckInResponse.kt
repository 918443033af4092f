/*
 * Holds the check-in API reply, in which every field is nullable, and toEntity turns it into a
 * CheckedInSpot with defaults for absent values. The three booleans are combined into one
 * SelectionState. The optional external link supplies the navigation, the image URL and the banner
 * id.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.RewardType
import app.model.SelectionState
import dto.Reward2
import jp.sytatro.walk.template.core.domain.entity.CheckedInSpot

/**
 * generateAdapter = true makes Moshi use the generated CheckInResponseJsonAdapter instead of
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class CheckInResponse(
    @Json(name = "reward_type") val rewardType: String?,
    @Json(name = "reward") val reward: CheckedInRewardResponse?,
    @Json(name = "tid") val tId: String?,
    @Json(name = "checked_in") val checkedIn: Boolean?,
    @Json(name = "zenmetro_t_hc_agreement") val zenmetroTHCAgreement: Boolean?,
    @Json(name = "welcia_member") val welciaMember: Boolean?,
    @Json(name = "check_in_spot_id") val checkInSpotId: Long?,
    @Json(name = "external_link") val externalLink: ExternalLinkResponse?
) {
    fun toEntity(context: Context): CheckedInSpot {
        val rewardTypeEntity = RewardType.fromValue(rewardType)
        // A missing reward becomes an EmptyReward tagged RewardType.Nothing, whatever rewardType
        // says, so the entity always has a non-null reward.
        val rewardEntity = reward?.toEntity(context) ?: Reward2.EmptyReward(RewardType.Nothing)
        val tIdEntity = tId.orEmpty()
        val selectionState = SelectionState.select(
            checkedIn,
            zenmetroTHCAgreement,
            welciaMember
        )
        // A missing spot id is stored as 0L, so after mapping an explicit 0 can't be told apart
        // from an absent id.
        val spotId = checkInSpotId ?: 0L
        // Each of these three values is null when externalLink is null or when its own part is
        // null.
        val navigationEntity = externalLink?.navigation?.toEntity()
        val dynamicImage = externalLink?.image?.getImageByDpi(context)
        val externalLinkId = externalLink?.id
        return CheckedInSpot(
            checkInRewardType = rewardTypeEntity,
            checkedInReward = rewardEntity,
            tId = tIdEntity,
            checkInStatus = selectionState,
            navigation = navigationEntity,
            id = spotId,
            announcementImage = dynamicImage,
            bannerId = externalLinkId
        )
    }
}
