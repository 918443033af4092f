/*
 * Suspend function object that accepts the policy consent with the stored id.
 */
package app.account

import app.walk.api.WalkApi
import retrofit2.Response

internal class TimedAction(
    private val id: Long,
) : suspend (WalkApi) -> Response<Unit> {
    override suspend fun invoke(api: WalkApi) = api.acceptPolicyConsent(id)
}
