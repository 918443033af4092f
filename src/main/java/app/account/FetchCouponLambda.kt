/*
 * Endpoint lambda that fetches a single coupon by the passed coupon's id, returning the raw
 * Retrofit response.
 */
package app.account

import app.walk.api.WalkApi
import dto.Coupon
import jp.sytatro.walk.template.core.infrastructure.response.coupon.CouponResponse
import retrofit2.Response

internal class FetchCouponLambda(
    private val coupon: Coupon
) : suspend (WalkApi) -> Response<CouponResponse> {
    override suspend fun invoke(api: WalkApi): Response<CouponResponse> {
        return api.getCoupon(coupon.id)
    }
}
