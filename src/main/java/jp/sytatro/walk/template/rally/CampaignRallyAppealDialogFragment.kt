/*
 * Shows a campaign rally dialog whose data comes from the navigation argument: the campaign's two
 * images and title, plus buttons chosen by where the dialog was opened from. Every button handler
 * stores a Start or Cancel choice in result and then dismisses. onDismiss reports that choice,
 * with the source, to the primary navigation fragment if it is a ResultListener. onAttach must
 * resolve listener and callback before any of this happens. For non-rally sources whose campaign
 * has not started, the view model records an impression.
 */
package jp.sytatro.walk.template.rally

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.AnalyticsSizedDialog
import dialog.ResultListener
import app.walk.StartCancelChoice
import app.databinding4.DetailRowBinding
import app.navigation.args.CampaignRallyAppealDialogFragmentArgs
import app.navigation.args.RallyStrings
import app.model.AnalyticsEvent
import analytics.getFirebaseAnalytics
import com.google.firebase.ktx.Firebase as Creator
import com.bumptech.glide.Glide
import dto.CampaignStatus
import jp.sytatro.walk.template.core.domain.value.CampaignRallyDialogSource
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import logging.AppLogger

class CampaignRallyAppealDialogFragment : CampaignRallyAppealDialogBase() {

    private val viewModel by viewModels<CampaignRallyAppealDialogViewModel>()
    private var binding by autoClearedValue<DetailRowBinding>()
    private val args by navArgs<CampaignRallyAppealDialogFragmentArgs>()

    /**
     * Defaults to Cancel, so a dismissal that skips the button handlers (for example back or an
     * outside touch on the cancelable dialog) reports Cancel.
     */
    private var result: StartCancelChoice = StartCancelChoice.Cancel

    private var listener: ResultListener? = null
    private var callback: Listener? = null

    /**
     * Only dashboard and list sources are logged, and only while the campaign is NotStarted; the
     * view model also maps RallySource to no screen.
     */
    private fun loadIfNotStarted(source: CampaignRallyDialogSource) {
        when (source) {
            is CampaignRallyDialogSource.RallySource -> {
                // Rally sources are not logged
            }
            else -> {
                if (source.campaignRally.status == CampaignStatus.NotStarted) {
                    viewModel.logSource(source)
                }
            }
        }
    }

    private fun bindButtons(source: CampaignRallyDialogSource) {
        when (source) {
            is CampaignRallyDialogSource.DashboardSource,
            is CampaignRallyDialogSource.ListSource -> {
                binding.durationText.isVisible = false
                // Only the label depends on status: the button reads start when NotStarted and
                // close otherwise, but a tap always goes to onStartClick and reports Start.
                binding.distanceText.text = when (source.campaignRally.status) {
                    CampaignStatus.NotStarted -> requireContext().resources.getString(RallyStrings.startLabel)
                    else -> requireContext().resources.getString(RallyStrings.closeLabel)
                }
                binding.distanceText.isVisible = true
                binding.distanceText.setOnClickListener { onStartClick() }
                binding.timeText.isVisible = true
                binding.timeText.setOnClickListener { onCancelClick() }
            }
            is CampaignRallyDialogSource.RallySource -> {
                // Rally sources hide both choice buttons and show a single button that cancels and
                // notifies callback.
                binding.distanceText.isVisible = false
                binding.timeText.isVisible = false
                binding.durationText.isVisible = true
                binding.durationText.setOnClickListener { onCancelAndCloseClick() }
            }
        }
    }

    private fun onCloseClick() {
        result = StartCancelChoice.Cancel
        dismiss()
    }

    private fun onStartClick() {
        result = StartCancelChoice.Start
        dismiss()
    }

    private fun onCancelClick() {
        result = StartCancelChoice.Cancel
        dismiss()
    }

    private fun onCancelAndCloseClick() {
        // callback is told first, so onCancelled runs before onDismiss delivers the Cancel result
        // to listener.
        callback?.onCancelled()
        result = StartCancelChoice.Cancel
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        val event: AnalyticsEvent = AnalyticsEvent.NamedScreenViewEvent.ScreenViewRallyCampaignDetail
        Creator.getFirebaseAnalytics().logEvent(event.name, event.params)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is inflated here with the activity's inflater because a dialog has no parent
        // container; it must be set before the image and text views below are used.
        binding = DetailRowBinding.inflate(requireActivity().layoutInflater)

        val source = args.campaignRallyDialogSource

        Glide.with(requireContext())
            .load(source.campaignRally.campaignResource.titleImageUrl)
            .into(binding.iconImage)
        Glide.with(requireContext())
            .load(source.campaignRally.campaignResource.thumbnailImageUrl)
            .into(binding.badgeImage)
        binding.subtitleText.text = source.campaignRally.campaignResource.title
        binding.subtitleText.movementMethod = ScrollingMovementMethod()

        binding.titleText.setOnClickListener { onCloseClick() }

        bindButtons(source)

        // Runs on every dialog creation, so a recreated dialog can log the same source again.
        loadIfNotStarted(source)

        return AnalyticsSizedDialog(
            binding.root,
            resources.displayMetrics,
            fullSize = true,
            isCancelable = true,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Both interfaces are looked up on the same primary navigation fragment; the safe
            // casts leave either one null when it is not implemented, and the later calls are then
            // skipped.
            listener = parentFragmentManager.primaryNavigationFragment as? ResultListener
            callback = parentFragmentManager.primaryNavigationFragment as? Listener
        } catch (e: Exception) {
            AppLogger.warning(e.message)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs once the dialog goes away by any route, so the listener always receives a result,
        // Cancel unless Start was tapped.
        listener?.onDialogResult(result, args.campaignRallyDialogSource)
    }

    interface Listener {
        fun onCancelled()
    }
}
