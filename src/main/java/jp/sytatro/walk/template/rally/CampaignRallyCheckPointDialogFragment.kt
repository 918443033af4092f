/*
 * Shows a non-cancelable, full-size dialog for one campaign rally checkpoint taken from the
 * navigation arguments, filling in its title, image, description, status visibility and navigation
 * footer. Tapping the footer asks the view model to record the checkpoint when a campaign id is
 * known, then passes the navigation to the listener. The view model's posted image URL becomes the
 * pending result. Tapping the title hands the original action and that result to the listener and
 * dismisses the dialog.
 */
package jp.sytatro.walk.template.rally

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.getFirebaseAnalytics
import app.databinding4.EventDetailBinding
import com.google.firebase.ktx.Firebase as Creator
import app.model.AnalyticsEvent
import app.model.ItemStatus
import app.navigation.args.CampaignRallyCheckPointDialogFragmentArgs
import app.ui.AnalyticsSizedDialog
import app.walk.Cancellation
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import dto.CampaignEntry
import dto.Reward
import dto.WalkNavigation
import jp.sytatro.walk.template.core.domain.value.CheckPointDetailAction
import logging.AppLogger

public class CampaignRallyCheckPointDialogFragment : CampaignRallyCheckPointDialogBase() {

    private val viewModel: CampaignRallyCheckPointDialogFragmentViewModel by viewModels()

    private val args: CampaignRallyCheckPointDialogFragmentArgs by navArgs()

    private var listener: Listener? =
        null

    /**
     * Starts as a Cancel with no value and is replaced only when the view model posts, so
     * confirming before recording finishes reports this default.
     */
    private var result: Cancellation =
        Cancellation.Cancel()

    override fun onStop() {
        super.onStop()
        // Runs every time the dialog stops, including on dismissal and when the app goes to the
        // background.
        AnalyticsEvent.NamedScreenViewEvent.ScreenViewHomeSpot.run { Creator.getFirebaseAnalytics().logEvent(name, params) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = EventDetailBinding.inflate(requireActivity().layoutInflater)
        // Observes with the fragment itself as owner because the layout belongs to the dialog
        // rather than to onCreateView.
        viewModel.resultLiveData.observe(this) {
            result = Cancellation.Cancel(it)
        }

        // Only checkpoint entries are accepted; any other item type throws and dialog creation
        // fails.
        val itemData = args.checkPointAction.checkPointItemData
        (itemData as? CampaignEntry.CheckPoint
            ?: throw RuntimeException("Invalid data[$itemData]")
                ).apply {
            binding.bindTitle(this)

            binding.loadImage(this)

            binding.bindDescription(this)

            binding.updateStatusIcons(this)

            // bindNavigation runs afterwards and can hide detailGroup again, so a missing
            // navigation or a coupon goal overrides hasCheckBonus.
            binding.setRewardVisibility(this.checkpoint.hasCheckBonus)

            binding.bindNavigation(this)

            binding.titleText.setOnClickListener { onConfirmClick() }
        }

        return AnalyticsSizedDialog(
            binding.root,
            resources.displayMetrics,
            false,
            fullSize = true
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the primary navigation fragment is absent or not a Listener, listener stays null
            // and clicks only dismiss.
            listener = parentFragmentManager.primaryNavigationFragment as? Listener
        } catch (e: Exception) {
            AppLogger.error(e.message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Turns off back-press and outside-touch dismissal, so the dialog closes only through
        // onConfirmClick.
        isCancelable = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun EventDetailBinding.updateStatusIcons(checkPoint: CampaignEntry.CheckPoint) {
        // States not listed here leave both views as the layout set them.
        when (checkPoint.checkpoint.state) {
            ItemStatus.Unopened, ItemStatus.Skipped, ItemStatus.Failed -> {
                actionText.visibility = View.VISIBLE
                footerGroup.visibility = View.GONE
            }
            ItemStatus.Checked -> {
                actionText.visibility = View.GONE
                footerGroup.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    private fun EventDetailBinding.bindDescription(checkPoint: CampaignEntry.CheckPoint) {
        subtitleText.text = checkPoint.checkpoint.description
        subtitleText.movementMethod = ScrollingMovementMethod()
    }

    private fun EventDetailBinding.loadImage(checkPoint: CampaignEntry.CheckPoint) {
        Glide.with(root.context)
            .load(checkPoint.checkpoint.modalBonusImageUrl)
            .into(statusIcon)
    }

    private fun EventDetailBinding.setRewardVisibility(visible: Boolean) {
        detailGroup.isVisible = visible
    }

    private fun EventDetailBinding.bindNavigation(checkPoint: CampaignEntry.CheckPoint) {
        // Without navigation, both groups are hidden and the footer gets no click handler.
        val navigation = checkPoint.checkpoint.modalNavigation ?: run {
            detailGroup.visibility = View.GONE
            footerGroup.visibility = View.GONE
            return
        }

        footerText.visibility = View.VISIBLE
        footerText.text = navigation.title

        // Only the campaign checkpoint and goal subtypes carry an id; any other subtype yields
        // null, which skips recording in onNavigateClick.
        val campaignId = when (checkPoint) {
            is CampaignEntry.CheckPoint.CampaignCheckPoint -> checkPoint.campaignId
            is CampaignEntry.CheckPoint.CampaignGoal -> checkPoint.campaignId
            else -> null
        }
        footerText.setOnClickListener { onNavigateClick(campaignId, navigation, checkPoint) }
        // A coupon reward on a goal hides both groups, even though the footer text was already
        // set.
        if (checkPoint is CampaignEntry.CheckPoint.CampaignGoal) {
            when (checkPoint.campaignRallyGoal?.reward) {
                is Reward.Coupon -> {
                    detailGroup.visibility = View.GONE
                    footerGroup.visibility = View.GONE
                }
                else -> {}
            }
        }
    }

    private fun EventDetailBinding.bindTitle(checkPoint: CampaignEntry.CheckPoint) {
        timeText.text = checkPoint.checkpoint.name
    }

    private fun onConfirmClick() {
        // Passes whatever result holds at this moment, which is either the default Cancel or one
        // built from the latest posted URL.
        listener?.onCheckPointConfirmed(args.checkPointAction, result)
        dismiss()
    }

    private fun onNavigateClick(
        campaignId: Long?,
        navigation: WalkNavigation,
        checkPointData: CampaignEntry.CheckPoint
    ) {
        // Recording runs asynchronously and the dialog stays open after navigating.
        campaignId?.let { viewModel.achieveCheckPoint(it, checkPointData.position) }
        listener?.onNavigate(navigation)
    }

    interface Listener {
        fun onCheckPointConfirmed(action: CheckPointDetailAction, cancellation: Cancellation)
        fun onNavigate(navigation: WalkNavigation)
    }
}
