package app.account

import app.walk.api.WalkApi

/**
 * Holds no state, so one instance can be reused across calls.
 */
internal class SuspendCallAction {
    suspend operator fun invoke(api: WalkApi) = api.getUser()
}
