/*
 * Suspend function object that posts the prime request it holds to WalkApi's receipt call and
 * returns the Response<Unit> unchecked.
 */
package app.account

import app.walk.api.WalkApi
import retrofit2.Response
import jp.sytatro.walk.template.core.infrastructure.request.PrimeRequest

internal class PrimeRequestAction(
    private val request: PrimeRequest,
) : suspend (WalkApi) -> Response<Unit> {
    override suspend fun invoke(api: WalkApi) = api.postPrimeReceipt(request)
}
