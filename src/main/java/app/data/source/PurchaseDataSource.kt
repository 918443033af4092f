/*
 * All calls suspend. Two of them, observeMe and observeUnreadCounts, return Flows of lists that
 * callers collect instead of reading a single value. Local state comes in load and save pairs,
 * each pair typed by its own class.
 */
package app.data.source

import app.model.UnreadCount
import app.model.UserConsents
import app.model.WalkRoute
import com.android.billingclient.api.Purchase
import dto.ActionState
import dto.ApplicationInfo
import dto.Me
import dto.ParticipationState
import dto.ProgressState
import dto.UserInfo
import jp.sytatro.walk.template.core.domain.entity.Benefit
import jp.sytatro.walk.template.core.domain.entity.PublicInformation
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user, the dashboard, policy consents, in-app messages, benefit codes and the
 * premium receipt, with the preferences that go with them, and the inherited network check.
 */
interface PurchaseDataSource : NetworkConnectivity {
    suspend fun fetchUserConsents(): UserConsents

    suspend fun fetchPublicInformation(): PublicInformation

    suspend fun recordLoginAndSendLoginCountTag()

    /**
     * Pairs with saveAppUpdateState; ProgressState and ActionState have their own load and save
     * pairs below.
     */
    suspend fun loadAppUpdateState(): ParticipationState

    suspend fun recordInAppMessageImpression(id: Long)

    suspend fun observeMe(): Flow<List<Me>>

    suspend fun registerBenefitCode(code: String): Benefit

    /**
     * Takes a Purchase from the Play Billing client library.
     */
    suspend fun handlePurchase(purchase: Purchase)

    suspend fun observeUnreadCounts(): Flow<List<UnreadCount>>

    suspend fun saveAppUpdateState(participationState: ParticipationState)

    suspend fun acceptPolicyConsent(id: Long)

    suspend fun saveLocalAuthState(progressState: ProgressState)

    suspend fun loadLocalAuthState(): ProgressState

    suspend fun saveRecommendedUpdateChecked()

    suspend fun loadInAppMessageState(): ActionState

    suspend fun updateUserInfo(userInfo: UserInfo)

    suspend fun saveInAppMessageState(actionState: ActionState)

    /**
     * Access is recorded with a WalkRoute, while an impression takes only the id.
     */
    suspend fun recordInAppMessageAccess(id: Long, walkRoute: WalkRoute)

    suspend fun fetchApplicationInfo(issueBonus: Boolean): ApplicationInfo
}
