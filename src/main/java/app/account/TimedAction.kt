package app.account

import app.walk.api.WalkApi

internal class TimedAction(
    private val id: Long,
) {
    /**
     * Accepts the policy consent for the id fixed at construction, per invoke.
     */
    suspend operator fun invoke(api: WalkApi) = api.acceptPolicyConsent(id)
}
