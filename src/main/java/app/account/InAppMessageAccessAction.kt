/*
 * Callable that sends the stored access request for the stored in-app message id to WalkApi's
 * access call.
 */
package app.account

import app.walk.api.WalkApi
import jp.sytatro.walk.template.core.infrastructure.request.InAppMessageAccessRequest

internal class InAppMessageAccessAction(
    private val id: Long,
    private val request: InAppMessageAccessRequest,
) {
    suspend operator fun invoke(api: WalkApi) = api.accessInAppMessage(id, request)
}
