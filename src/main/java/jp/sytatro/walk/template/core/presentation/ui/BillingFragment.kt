/*
 * Drives purchase and restore screens. Results from the shared BillingManager callback become
 * purchase lists that the view model consumes, and the view model's error and success results are
 * shown as dialogs or passed to subclasses. The manager's purchaseState decides each reaction:
 * Pending shows results, an automatic Restore shows results with a dialog, a manual Restore shows
 * nothing, and other states are ignored. The fragment claims the callback in onCreate and
 * onResume, and asks for a purchase refresh once its view exists.
 */
package jp.sytatro.walk.template.core.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.billing.BillingManager
import app.model.RestoreRequest
import app.model.RestoreTarget
import app.nav.action.R
import com.android.billingclient.api.Purchase
import common.StringResources
import dto.WalkProduct
import javax.inject.Inject
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs

abstract class BillingFragment : NestedInjectedFragmentBase() {
    @Inject lateinit var billingManager: BillingManager

    /**
     * Set only by startPurchase, which reads it right after setting it. Reading it before any
     * purchase has started would throw.
     */
    private lateinit var walkProduct: WalkProduct
    private val viewModel: IabViewModel by viewModels()

    private fun showPrimeBillingFlowError() {
        appNavigator.showAlertDialog(
            findNavController(),
            AlertDialogArgs.PurchasePrimeFailed(
                null,
                resources.getString(R.string.prime_billing_flow_error),
                resources.getString(R.string.ok),
                null,
                true
            )
        )
    }

    private fun showRestoreNotFound() {
        appNavigator.showAlertDialog(
            findNavController(),
            AlertDialogArgs.RestoreComplete(
                null,
                requireContext().getString(R.string.restore_not_found),
                resources.getString(StringResources.ok),
                null,
                true
            )
        )
    }

    abstract fun hideLoading()
    abstract fun showPurchaseState(purchaseState: RestoreRequest)
    abstract fun resetBilling()

    /**
     * Kept as one object, so each registration hands the manager the same listener.
     */
    private val billingListener: BillingManager.BillingCallback = object : BillingManager.BillingCallback {
        override fun onTargetsLoaded(targets: List<RestoreTarget>) {
            // A non-empty list goes to the view model, whose result then reaches the observers. An
            // empty list ends loading at once.
            if (targets.isNotEmpty()) {
                handleTargets(targets)
            } else {
                hideLoading()
                when (val state = billingManager.purchaseState) {
                    is RestoreRequest.Pending -> { // 何もしない
                    }

                    is RestoreRequest.Restore -> {
                        if (!state.isManual) {
                            // Posted to the main thread because the dialog uses navigation and
                            // views, whatever thread delivers the callback. When isManual is true,
                            // nothing is shown.
                            requireActivity().runOnUiThread { showRestoreNotFound() }
                        }
                    }

                    else -> {}
                }
            }
        }

        override fun onPurchasesChanged(purchases: List<Purchase>) {
            // resetBilling runs first, so the subclass reset happens before consumption results
            // reach the observers.
            handlePurchases(purchases)
        }

        override fun onError() {
            requireActivity().runOnUiThread { showPrimeBillingFlowError() }
        }
    }

    private fun observeViewModel() {
        // The observers are bound to the view lifecycle, so they are dropped with the view.
        // Calling this again from a new onViewCreated does not stack duplicates.
        viewModel.error.observe(viewLifecycleOwner) {
            hideLoading()
            when (val state = billingManager.purchaseState) {
                is RestoreRequest.Pending -> {
                    handleError(it)
                }
                is RestoreRequest.Restore -> {
                    if (!state.isManual) {
                        handleError(it)
                    }
                }

                else -> {}
            }
        }
        viewModel.success.observe(viewLifecycleOwner) {
            hideLoading()
            when (val state = billingManager.purchaseState) {
                is RestoreRequest.Pending -> {
                    showPurchaseState(state)
                }
                is RestoreRequest.Restore -> {
                    if (!state.isManual) {
                        // Example: a purchaseState of Restore(isManual = false) shows the
                        // restore-complete dialog and then passes the state on. With isManual =
                        // true, the success is silent.
                        appNavigator.showAlertDialog(
                            findNavController(),
                            AlertDialogArgs.RestoreComplete(
                                null,
                                requireContext().getString(R.string.restore_complete),
                                resources.getString(StringResources.ok),
                                null,
                                true
                            )
                        )
                        showPurchaseState(state)
                    }
                }

                else -> {}
            }
        }
    }

    private fun handleTargets(targets: List<RestoreTarget>) {
        // Purchase のリスト
        val purchases = targets.map { it.purchase }
        viewModel.consumePurchases(purchases)
    }

    private fun handlePurchases(purchases: List<Purchase>) {
        resetBilling()
        viewModel.consumePurchases(purchases)
    }

    private fun registerListener() {
        // The manager keeps a single callback, so the last fragment to register receives every
        // result.
        billingManager.callback = billingListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerListener()
    }

    override fun onResume() {
        super.onResume()
        // The BillingManager is the app's one: the screen in front takes its answers again.
        registerListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // Results come back through billingListener, which was already registered in onCreate.
        billingManager.requestPurchaseRefresh(true)
    }

    fun startPurchase(billingTarget: WalkProduct) {
        this.walkProduct = billingTarget
        billingManager.startPurchase(
            requireActivity(),
            walkProduct
        )
    }

    fun endBilling() {
        // Resets the subclass state, then requests a refresh with false, unlike the true passed
        // when the view is created.
        resetBilling()
        billingManager.requestPurchaseRefresh(false)
    }
}
