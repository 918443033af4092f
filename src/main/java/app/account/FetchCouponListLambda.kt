/*
 * Endpoint lambda that requests one page of the coupon list, returning the raw Retrofit response.
 */
package app.account

import app.walk.api.WalkApi
import jp.sytatro.walk.template.core.infrastructure.response.coupon.CouponListResponse
import retrofit2.Response

internal class FetchCouponListLambda(
    private val page: Long
) : suspend (WalkApi) -> Response<CouponListResponse> {
    override suspend fun invoke(api: WalkApi): Response<CouponListResponse> {
        return api.getCoupons(page)
    }
}
