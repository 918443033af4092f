/*
 * Shows the member's subscription status and keeps it current. The ViewModel's state arrives as a
 * Resource: loading hides the content behind a progress bar, success binds the status and reveals
 * it, and an error goes to handleError. The status is refreshed on every resume and whenever
 * contractCache changes. The cancel button opens a confirmation dialog, and its result comes back
 * through onResult.
 */
package jp.co.zenmetro.thealthcare.zalletix

import app.model.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dto.ZalleTixStatus
import jp.co.zenmetro.thealthcare.zalletix.databinding.FragmentZalleTixStatusBinding
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import app.walk.Resource
import app.walk.ResultStatus

/** 特例加入者の加入状態確認画面用のFragment */
class ZalleTixStatusFragment : ZalleTixStatusFragmentBase() {

    /**
     * Scoped to this fragment, so it survives configuration changes but is discarded when the
     * fragment is removed.
     */
    private val viewModel: ZalleTixStatusViewModel by viewModels()
    private var binding by autoClearedValue<FragmentZalleTixStatusBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentZalleTixStatusBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again if the view is recreated.
        observeState()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the member web page reloads the status.
        viewModel.refreshContract()
    }

    override fun onResult(type: AlertDialogArgs, state: ResultStatus) {
        when (type) {
            is AlertDialogArgs.CancelZalleTix -> when (state) {
                ResultStatus.Ok -> {
                    // The agreement is deleted (and the status then reloaded) only when the cancel
                    // dialog is confirmed. Other dialogs and other results are ignored here.
                    viewModel.deleteHealthCheckAgreement()
                }
                else -> {
                    // do nothing.
                }
            }
            else -> {
                // do nothing.
            }
        }
        // Base handling still runs after the cancel case, for every dialog type and result.
        super.onResult(type, state)
    }

    /**
     * The empty body discards any result passed here.
     */
    override fun setResult(result: Result<Unit>) {
        // do nothing.
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    // A success without data keeps the previous bindings but still reveals the
                    // content.
                    resource.data?.let { bindStatus(it) }
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.progressBar.hide()
                }
                Resource.ResourceStatus.ERROR -> {
                    // Content visibility is left unchanged, so after a LOADING state the content
                    // stays hidden.
                    resource.error?.let { error -> this.handleError(error) }
                    binding.progressBar.hide()
                }
                Resource.ResourceStatus.INITIAL, Resource.ResourceStatus.LOADING -> {
                    binding.contentLayout.visibility = View.GONE
                    binding.progressBar.show()
                }
            }
        }
    }

    private fun bindStatus(status: ZalleTixStatus) {
        binding.setHasProcessed(status.hasProcessed)
        // Listeners are replaced on each successful bind, so clicks always use the latest status.
        binding.memberPageButton.setOnClickListener {
            logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickWelciaMemberMypage)
            startActivity(
                appNavigator.newWebViewIntent(
                    status.tId,
                    status.isMember,
                    true
                )
            )
        }
        binding.cancelButton.setOnClickListener {
            // The dialog is sent as CancelZalleTix, which is the type onResult checks; cancelable
            // = true lets the user dismiss it without choosing either button.
            appNavigator.showAlertDialog(
                findNavController(),
                AlertDialogArgs.CancelZalleTix(
                    title = resources.getString(R.string.special_contract_status_cancel_dialog_title),
                    message = resources.getString(R.string.special_contract_status_cancel_dialog_message),
                    positiveButtonTitle = resources.getString(R.string.special_contract_status_cancel_button),
                    negativeButtonTitle = resources.getString(R.string.cancel),
                    cancelable = true
                )
            )
        }
    }

    private fun observeViewModel() {
        // LiveData delivers its latest value when the observer starts, so a refresh may run here
        // right after the one in onResume, as well as on each later cache change.
        viewModel.contractCache.observe(viewLifecycleOwner) {
            viewModel.refreshContract()
        }
    }
}
