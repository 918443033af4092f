/*
 * Callable that records an impression for the in-app message id it holds.
 */
package app.account

import app.walk.api.WalkApi

internal class IdActionAction(
    private val id: Long,
) {
    suspend operator fun invoke(api: WalkApi) = api.recordInAppMessageImpression(id)
}
