/*
 * Suspend function object that sends the registration request it was built with to WalkApi's
 * benefit-code call.
 */
package app.account

import app.walk.api.WalkApi
import jp.sytatro.walk.template.core.infrastructure.response.account.BenefitCodeRegistrationResponse
import retrofit2.Response
import jp.sytatro.walk.template.core.infrastructure.request.BenefitCodeRegistrationRequest

internal class BenefitCodeRegistrationAction(
    private val request: BenefitCodeRegistrationRequest,
) : suspend (WalkApi) -> Response<BenefitCodeRegistrationResponse> {
    /**
     * The Retrofit response is returned unchecked, so callers must handle error statuses
     * themselves.
     */
    override suspend fun invoke(api: WalkApi) = api.registerBenefitCode(request)
}
