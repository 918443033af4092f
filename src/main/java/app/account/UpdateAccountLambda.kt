/*
 * Wraps one account update request as a suspend function over WalkApi that returns the raw
 * Retrofit response, leaving status handling to the caller.
 */
package app.account

import app.walk.api.WalkApi
import jp.sytatro.walk.template.core.infrastructure.request.UpdateAccountRequest
import jp.sytatro.walk.template.core.infrastructure.response.account.UserResponse
import retrofit2.Response

internal class UpdateAccountLambda(
    private val request: UpdateAccountRequest,
) : suspend (WalkApi) -> Response<UserResponse> {
    override suspend fun invoke(api: WalkApi): Response<UserResponse> = api.updateAccount(request)
}
