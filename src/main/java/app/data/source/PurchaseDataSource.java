package app.data.source;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import dto.ActionState;
import dto.ParticipationState;
import dto.ProgressState;
import dto.UserInfo;

import kotlin.coroutines.Continuation;

import app.model.WalkRoute;

/**
 * Suspend-style billing and purchase operations. Each Continuation receives the result, and the
 * return value may be the suspension marker.
 */
public interface PurchaseDataSource extends NetworkConnectivity {
    Object acknowledgePurchase(Continuation continuation);

    Object checkSubscription(Continuation continuation);

    Object connectBilling(Continuation continuation);

    Object consumePurchase(Continuation continuation);

    Object deleteGoal(long id, Continuation continuation);

    Object disconnectBilling(Continuation continuation);

    Object findProduct(String productId, Continuation continuation);

    Object handlePurchase(Purchase purchase, Continuation continuation);

    Object isSubscribed(Continuation continuation);

    Object loadDailyTotal(ParticipationState participationState, Continuation continuation);

    Object loadPurchase(long id, Continuation continuation);

    Object loadPurchaseHistory(ProgressState progressState, Continuation continuation);

    Object queryProducts(Continuation continuation);

    Object refreshPurchases(Continuation continuation);

    Object restorePurchases(Continuation continuation);

    Object saveGoal(UserInfo userInfo, Continuation continuation);

    Object savePurchaseRecord(ActionState actionState, Continuation continuation);

    Object saveWalkRoute(long id, WalkRoute walkRoute, Continuation continuation);

    Object setAutoRenew(boolean enabled, Continuation continuation);

    abstract class Defaults {
        /**
         * Forwards to the common isNetworkAvailable default with this source as the receiver. Java
         * implementers get the interface's default behavior through this call.
         */
        public static Object callDefault(PurchaseDataSource purchaseDataSource, Context context, Continuation continuation) {
            return NetworkConnectivity.Default.isNetworkAvailable(purchaseDataSource, context, continuation);
        }
    }
}
