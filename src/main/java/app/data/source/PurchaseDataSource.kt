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
    suspend fun acknowledgePurchase(): UserConsents

    suspend fun checkSubscription(): PublicInformation

    suspend fun connectBilling()

    suspend fun consumePurchase(): ParticipationState

    suspend fun deleteGoal(id: Long)

    suspend fun disconnectBilling(): Flow<List<Me>>

    suspend fun findProduct(productId: String): Benefit

    suspend fun handlePurchase(purchase: Purchase)

    suspend fun isSubscribed(): Flow<List<UnreadCount>>

    suspend fun loadDailyTotal(participationState: ParticipationState)

    suspend fun loadPurchase(id: Long)

    suspend fun loadPurchaseHistory(progressState: ProgressState)

    suspend fun queryProducts(): ProgressState

    suspend fun refreshPurchases()

    suspend fun restorePurchases(): ActionState

    suspend fun saveGoal(userInfo: UserInfo)

    suspend fun savePurchaseRecord(actionState: ActionState)

    suspend fun saveWalkRoute(id: Long, walkRoute: WalkRoute)

    suspend fun setAutoRenew(enabled: Boolean): ApplicationInfo
}
