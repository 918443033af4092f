/*
 * Fetches the rally category list as a parameterless suspend function value that takes the WalkApi
 * to call.
 */
package app.account

import app.walk.api.WalkApi
import jp.sytatro.walk.template.core.infrastructure.response.rally.RallyCategoryResponse
import retrofit2.Response

class RefreshCoroutine() : suspend (WalkApi) -> Response<List<RallyCategoryResponse>> {
    override suspend fun invoke(walkApi: WalkApi) = walkApi.getRallyCategories()
}
