/*
 * Callable that forwards to WalkApi's user-consents call and returns its result unchanged.
 */
package app.account

import app.walk.api.WalkApi

internal class FetchConsentsAction {
    suspend operator fun invoke(api: WalkApi) = api.getUserConsents()
}
