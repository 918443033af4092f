/*
 * Copies a Coupon to a schema and back, keeping its description, terms, times and reward type but
 * not its reward detail. `fromCoupon` drops `coupon.reward`, so `toCoupon` must be handed a
 * CouponSchema whose `toDetail` rebuilds that reward; every other Coupon field comes from this
 * schema alone.
 */
package app.schema

import app.model.CodeType
import dto.Coupon
import org.threeten.bp.ZonedDateTime

/**
 * The five time fields and `activeDuration` are nullable and copied as they are, null included, in
 * both directions.
 */
data class CouponUsingSchema(
    val id: Long,
    val description: String,
    val bannerImageUrl: String,
    val oneTime: Boolean,
    val termsOfUse: String,
    val startsAt: ZonedDateTime?,
    val endsAt: ZonedDateTime?,
    val usedAt: ZonedDateTime?,
    val activeDuration: Long?,
    val currentTime: ZonedDateTime?,
    val expiresAt: ZonedDateTime?,
    val rewardType: CodeType,
) {
    companion object {
        fun fromCoupon(coupon: Coupon): CouponUsingSchema =
            CouponUsingSchema(
                id = coupon.id,
                description = coupon.description,
                bannerImageUrl = coupon.bannerImageUrl,
                oneTime = coupon.oneTime,
                termsOfUse = coupon.termsOfUse,
                startsAt = coupon.startsAt,
                endsAt = coupon.endsAt,
                usedAt = coupon.usedAt,
                rewardType = coupon.rewardType,
                activeDuration = coupon.activeDuration,
                currentTime = coupon.currentTime,
                expiresAt = coupon.expiresAt,
            )
    }

    /**
     * `rewardSchema` is not checked against `id`, so the caller must pass the schema that belongs
     * to this coupon.
     */
    fun toCoupon(rewardSchema: CouponSchema): Coupon =
        Coupon(
            id = id,
            description = description,
            bannerImageUrl = bannerImageUrl,
            oneTime = oneTime,
            termsOfUse = termsOfUse,
            startsAt = startsAt,
            endsAt = endsAt,
            usedAt = usedAt,
            rewardType = rewardType,
            reward = rewardSchema.toDetail(),
            activeDuration = activeDuration,
            currentTime = currentTime,
            expiresAt = expiresAt,
        )
}
