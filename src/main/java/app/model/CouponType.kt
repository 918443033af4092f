package app.model

/**
 * The pages of the coupon detail screen.
 */
enum class CouponType {
    Detail,
    TermsOfUse
}
