package app.account

import app.walk.api.WalkApi
import jp.sytatro.walk.template.core.infrastructure.response.information.InformationResponse
import retrofit2.Response

/**
 * Reads the public bonus information, which needs no signed-in user.
 */
internal class ReceiverSuspendLambda : suspend (WalkApi) -> Response<InformationResponse> {
    override suspend fun invoke(api: WalkApi): Response<InformationResponse> = api.getInformation()
}
