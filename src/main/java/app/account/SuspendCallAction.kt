/*
 * Stateless suspend function object that fetches the user from WalkApi and returns the raw
 * response unchecked.
 */
package app.account

import app.walk.api.WalkApi
import jp.sytatro.walk.template.core.infrastructure.response.account.UserResponse
import retrofit2.Response

internal class SuspendCallAction : suspend (WalkApi) -> Response<UserResponse> {
    override suspend fun invoke(api: WalkApi) = api.getUser()
}
