/*
 * Fetches the active rally sheet for one id as a suspend function value over WalkApi, returning
 * the unwrapped Retrofit response.
 */
package app.account

import app.walk.api.WalkApi
import jp.sytatro.walk.template.core.infrastructure.response.rally.ActiveRallySheetResponse
import retrofit2.Response

class LoadByIdCoroutine(
    private val id: Long,
): suspend (WalkApi) -> Response<ActiveRallySheetResponse> {
    
    override suspend fun invoke(walkApi: WalkApi) =
        walkApi.getActiveRallySheet(
            id = id
        )
}
