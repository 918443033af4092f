package app.account

import app.walk.api.WalkApi
import jp.sytatro.walk.template.core.infrastructure.request.BenefitCodeRegistrationRequest

/**
 * Request is fixed at construction; every invoke sends that same request.
 */
internal class BenefitCodeRegistrationAction(
    private val request: BenefitCodeRegistrationRequest,
) {
    suspend operator fun invoke(api: WalkApi) = api.registerBenefitCode(request)
}
