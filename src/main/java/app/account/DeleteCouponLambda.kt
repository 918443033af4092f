/*
 * Endpoint lambda that deactivates one coupon by id on WalkApi, returning the raw response.
 */
package app.account

import app.walk.api.WalkApi
import retrofit2.Response

internal class DeleteCouponLambda(
    private val couponId: Long
) : suspend (WalkApi) -> Response<*> {
    override suspend fun invoke(api: WalkApi): Response<*> {
        return api.deactivateCoupon(couponId)
    }
}
