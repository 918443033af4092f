package app.account

import app.walk.api.WalkApi

class SuspendingSyncCoroutine() {
    /**
     * Holds no state, so one instance can be invoked repeatedly.
     */
    suspend operator fun invoke(walkApi: WalkApi) = walkApi.getCampaignRallies()
}
