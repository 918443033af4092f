/*
 * Stores a Me DTO as one row of the Room table Me, keyed by userId, and turns the row back into a
 * Me. from copies each DTO property into the column of the same name, except that Me.id becomes
 * userId. toMeDto does the reverse, so a field added to only one of the two mappers is silently
 * lost on a save-and-load round trip.
 */
package app.schema

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.model.GenderKey
import app.model.UserStatus
import dto.Me
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

@Entity(tableName = "Me")
data class MeSchema (
    @PrimaryKey
    val userId: Int,
    val birthday: LocalDate?,
    val height: Double?,
    val weight: Double?,
    val gender: GenderKey,
    val totalPoints: Int,
    val createdAt: ZonedDateTime,
    val registrationStatus: UserStatus,
    val tId: String,
    val isNetTMember: Boolean,
    val isPremium: Boolean,
    val referralCode: String,
    val isVideoRewardAvailable: Boolean,
    val isHomeVideoViewed: Boolean,
    val homeVideoGroup: Int,
    val isBannerAdsAvailable: Boolean,
) {
    companion object {
        /**
         * The nullable birthday, height and weight stay null when the DTO has none; no defaults
         * are filled in here.
         */
        fun from(me: Me) = MeSchema(
            userId = me.id,
            birthday = me.birthday,
            height = me.height,
            weight = me.weight,
            gender = me.gender,
            totalPoints = me.totalPoints,
            createdAt = me.createdAt,
            registrationStatus = me.registrationStatus,
            tId = me.tId,
            isNetTMember = me.isNetTMember,
            isPremium = me.isPremium,
            referralCode = me.referralCode,
            isVideoRewardAvailable = me.isVideoRewardAvailable,
            isHomeVideoViewed = me.isHomeVideoViewed,
            homeVideoGroup = me.homeVideoGroup,
            isBannerAdsAvailable = me.isBannerAdsAvailable,
        )
    }

    /**
     * Mirror of from, so the two must list the same fields.
     */
    fun toMeDto() = Me(
        id = userId,
        birthday = birthday,
        height = height,
        weight = weight,
        gender = gender,
        totalPoints = totalPoints,
        createdAt = createdAt,
        registrationStatus = registrationStatus,
        tId = tId,
        isNetTMember = isNetTMember,
        isPremium = isPremium,
        referralCode = referralCode,
        isVideoRewardAvailable = isVideoRewardAvailable,
        isHomeVideoViewed = isHomeVideoViewed,
        homeVideoGroup = homeVideoGroup,
        isBannerAdsAvailable = isBannerAdsAvailable,
    )
}
