package app.account

import app.walk.api.WalkApi

class RefreshCoroutine() {
    /**
     * Holds no state between calls, so one instance can be reused.
     */
    suspend operator fun invoke(walkApi: WalkApi) = walkApi.getRallyCategories()
}
