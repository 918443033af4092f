/*
 * Wraps the Play Billing client for one subscription product. It connects, caches product details,
 * launches a purchase flow for a chosen offer and reports purchases back through BillingCallback.
 * initBillingClient must run first, since it creates the client that every other method uses; it
 * then connects and loads product details. Public requests go through runWhenConnected, which runs
 * work at once when connected is set and otherwise reconnects first. Results arrive either in
 * onPurchasesUpdated or in the purchase query callback, which passes them to collectPurchases, and
 * state records whether a purchase or a restore was last requested.
 */
package app.billing

import android.app.Activity
import android.content.Context
import app.model.RestoreRequest
import app.model.RestoreTarget
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dto.WalkProduct

class BillingManager(private val context: Context) : PurchasesUpdatedListener {

    companion object

    /**
     * Results reach the caller only through this interface; while callback is null they are
     * dropped.
     */
    interface BillingCallback {
        fun onTargetsLoaded(targets: List<RestoreTarget>)
        fun onPurchasesChanged(purchases: List<Purchase>)
        fun onError()
    }

    /**
     * Created in initBillingClient; any use before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    var callback: BillingCallback? = null
    /**
     * Keyed by product id, filled only by cacheProductDetails and read by launchBillingFlow.
     */
    private val productDetailsMap = mutableMapOf<String, ProductDetails>()
    /**
     * True only after a setup result of OK, and until the service reports a disconnect.
     */
    private var connected = false
    /**
     * Starts as Idle; startPurchase sets Pending and queryPurchases sets Restore.
     */
    private var state: RestoreRequest = RestoreRequest.Idle

    val purchaseState: RestoreRequest
        get() = state

    fun initBillingClient(context: Context) {
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()

        connectBillingClient {
            loadProductDetails()
        }
    }

    /**
     * Each call starts a fresh connection attempt. onConnected runs only when setup returns OK, so
     * on any other code the queued work is dropped and connected stays false.
     */
    private fun connectBillingClient(onConnected: Runnable?) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    connected = true
                    onConnected?.run()
                }
            }

            override fun onBillingServiceDisconnected() {
                connected = false
            }
        })
    }

    /**
     * Work requested while disconnected runs after reconnecting, and each such call starts its own
     * connection attempt.
     */
    private fun runWhenConnected(runnable: Runnable) {
        if (connected) {
            runnable.run()
        } else {
            connectBillingClient(runnable)
        }
    }

    /**
     * Matches an offer whose tags are all "p1m". all() is true on an empty tag list, so an
     * untagged offer matches too, while tags ["p1m","x"] do not.
     */
    private fun findMonthlyOffer(offers: List<ProductDetails.SubscriptionOfferDetails>): ProductDetails.SubscriptionOfferDetails? =
        offers.firstOrNull { it.offerTags.all { tag -> tag == "p1m" } }

    private fun findFreeTrialOffer(offers: List<ProductDetails.SubscriptionOfferDetails>): ProductDetails.SubscriptionOfferDetails? =
        offers.firstOrNull { it.offerTags.contains("free-trial") }

    /**
     * Free-trial offers win over monthly ones: with offers A ["p1m"] and B ["free-trial","p1m"], B
     * is chosen even though A comes first.
     */
    private fun selectOffer(offers: List<ProductDetails.SubscriptionOfferDetails>): ProductDetails.SubscriptionOfferDetails? =
        findFreeTrialOffer(offers) ?: findMonthlyOffer(offers)

    private fun isSubscriptionsSupported(): Boolean =
        billingClient.isFeatureSupported("subscriptions").responseCode == BillingClient.BillingResponseCode.OK

    private fun launchBillingFlow(billingTarget: WalkProduct, activity: Activity) {
        val productDetails = productDetailsMap[billingTarget.id]
        // Details are absent if the product query has not answered yet or returned nothing for
        // this id; the caller then gets onError instead of a flow.
        if (productDetails == null) {
            Firebase.crashlytics.recordException(RuntimeException("productDetails not found. id: ${billingTarget.id}"))
            callback?.onError()
            return
        }

        val offers = productDetails.subscriptionOfferDetails
        val subscription = offers?.let { selectOffer(it) }
        // Null when the details carry no subscription offers or when no offer meets selectOffer's
        // rules.
        if (subscription == null) {
            Firebase.crashlytics.recordException(RuntimeException("subscription is null."))
            callback?.onError()
            return
        }

        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken(subscription.offerToken)
            .build()

        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()

        // The outcome of the purchase arrives later in onPurchasesUpdated.
        billingClient.launchBillingFlow(activity, flowParams)
    }

    private fun loadProductDetails() {
        runWhenConnected {
            queryProductDetails()
        }
    }

    private fun queryProductDetails() {
        val products = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("thealthcare_premium")
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()

        // Runs asynchronously; the map keeps its old contents until the response arrives.
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            cacheProductDetails(billingResult, productDetailsList)
        }
    }

    private fun cacheProductDetails(
        @Suppress("UNUSED_PARAMETER") billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        // Cleared before refilling, so every response replaces the whole cache. An empty list
        // leaves it empty whatever the response code.
        productDetailsMap.clear()
        for (productDetails in productDetailsList) {
            productDetailsMap[productDetails.productId] = productDetails
        }
    }

    private fun queryPurchases(isManual: Boolean) {
        // Set before the query, so purchaseState already reports a restore while results are
        // pending.
        state = RestoreRequest.Restore(isManual)
        val targets = mutableListOf<RestoreTarget>()

        if (isSubscriptionsSupported()) {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
            ) { billingResult, purchases ->
                collectPurchases(targets, billingResult, purchases)
            }
        } else {
            // Without subscription support, the caller still gets onTargetsLoaded with an empty
            // list.
            callback?.onTargetsLoaded(targets)
        }
    }

    private fun collectPurchases(
        targets: MutableList<RestoreTarget>,
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        // A failed query is reported the same way as having no purchases: as an empty target list.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (purchase in purchases) {
                // Only completed purchases that are not yet acknowledged become restore targets;
                // pending or already acknowledged ones are skipped.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                    targets.add(RestoreTarget("subs", purchase))
                }
            }
        }
        callback?.onTargetsLoaded(targets)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Any other response code, such as a cancelled flow, produces no callback at all, and
        // onError is not called here.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            val userPurchases = mutableListOf<Purchase>()
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                    userPurchases.add(purchase)
                }
            }
            callback?.onPurchasesChanged(userPurchases)
        }
    }

    fun endConnection() {
        // Guarded by isReady, so a client that is not connected is left alone.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    fun requestPurchaseRefresh(isManual: Boolean) {
        runWhenConnected {
            queryPurchases(isManual)
        }
    }

    fun startPurchase(activity: Activity, billingTarget: WalkProduct) {
        // Pending is recorded before connecting, so it holds even if the connection or the flow
        // launch fails.
        state = RestoreRequest.Pending
        runWhenConnected {
            launchBillingFlow(billingTarget, activity)
        }
    }
}
