/*
 * Holds the three integer bonus amounts read from JSON through its Moshi adapter and maps them
 * onto the domain PublicInformation entity.
 */
package jp.sytatro.walk.template.core.infrastructure.response.information

import jp.sytatro.walk.template.core.domain.entity.PublicInformation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InformationResponse(
    @Json(name = "first_download_bonus")
    val firstDownloadBonus: Int,
    @Json(name = "normal_check_in_bonus")
    val normalCheckInBonus: Int,
    @Json(name = "welcia_member_check_in_bonus")
    val welciaMemberCheckInBonus: Int
) {
    /**
     * The third JSON bonus is passed on as partnerMemberCheckInBonus; the other two keep their
     * names, and values are copied unchanged with no range checks.
     */
    fun toEntity(): PublicInformation =
        PublicInformation(
            firstDownloadBonus = this.firstDownloadBonus,
            normalCheckInBonus = this.normalCheckInBonus,
            partnerMemberCheckInBonus = this.welciaMemberCheckInBonus
        )
}
