package app.account

import app.walk.api.WalkApi
import jp.sytatro.walk.template.core.infrastructure.request.PrimeRequest

internal class PrimeRequestAction(
    private val request: PrimeRequest,
) {
    /**
     * Posts the receipt given at construction; every invoke sends it again.
     */
    suspend operator fun invoke(api: WalkApi) = api.postPrimeReceipt(request)
}
