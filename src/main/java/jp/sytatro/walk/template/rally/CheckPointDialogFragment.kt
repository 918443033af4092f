/*
 * Shows the detail dialog for one check point, taking the action from navigation arguments.
 * onCreateDialog inflates its own SummaryCardBinding and rejects item data that is not a check
 * point. It then fills in the title, image, description and status in that order and wraps the
 * view in an AnalyticsSizedDialog. Tapping roleText pops the back stack, and every dismissal
 * passes the action to the primary navigation fragment if that fragment implements
 * CheckPointListener, which onAttach looks up. Each resume logs a screen-view event to Firebase
 * Analytics.
 */
package jp.sytatro.walk.template.rally

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.firebase.ktx.Firebase as Creator
import app.model.AnalyticsEvent
import app.model.ItemStatus
import app.navigation.args.CheckPointDialogFragmentArgs
import app.navigation.args.RallyStrings
import app.databinding4.SummaryCardBinding
import app.ui.AnalyticsSizedDialog
import com.bumptech.glide.Glide
import dto.CampaignEntry
import jp.sytatro.walk.template.core.domain.value.CheckPointDetailAction
import logging.AppLogger
import analytics.getFirebaseAnalytics
import java.text.NumberFormat

/**
 * チェックポイントの情報詳細画面.
 */
class CheckPointDialogFragment : RallyCheckPointHiltFragment() {

  private val viewModel: CheckPointDialogFragmentArgs by navArgs()

  private var listener: CheckPointListener? = null

  private fun bindStatus(
    binding: SummaryCardBinding,
    checkPoint: CampaignEntry.CheckPoint,
  ) {
    // Unopened, Skipped and Failed show only the name text, and Checked shows the content group
    // instead; any other state leaves both visibilities as the layout defines them.
    when (checkPoint.checkpoint.state) {
      ItemStatus.Unopened, ItemStatus.Skipped, ItemStatus.Failed -> {
        binding.nameText.visibility = View.VISIBLE
        binding.contentGroup.visibility = View.GONE
      }

      ItemStatus.Checked -> {
        binding.nameText.visibility = View.GONE
        binding.contentGroup.visibility = View.VISIBLE
        // The acquired points are formatted with the default locale's grouping before going into
        // the checkedMileText template, so 12345 becomes 12,345 in an English locale.
        binding.phoneText.text =
          requireContext().resources.getString(
            RallyStrings.checkedMileText,
            NumberFormat.getInstance().format(checkPoint.checkpoint.pointAcquired),
          )
        // A null check bonus sets the text to null, leaving the field empty.
        binding.emailText.text =
          checkPoint.checkpoint.checkBonus?.amount?.let {
            requireContext().resources.getString(RallyStrings.bonusCountText, it)
          }
      }

      else -> {}
    }
  }

  private fun bindDescription(
    binding: SummaryCardBinding,
    checkPoint: CampaignEntry.CheckPoint,
  ) {
    binding.addressText.text = checkPoint.checkpoint.description
    // Lets a long description scroll inside the text view itself instead of growing the dialog.
    binding.addressText.movementMethod = ScrollingMovementMethod()
  }

  private fun bindImage(
    binding: SummaryCardBinding,
    checkPoint: CampaignEntry.CheckPoint,
  ) {
    Glide
      .with(binding.root.context)
      .load(checkPoint.checkpoint.modalBonusImageUrl)
      .into(binding.avatarImage)
  }

  private fun bindTitle(
    binding: SummaryCardBinding,
    checkPoint: CampaignEntry.CheckPoint,
  ) {
    binding.notesText.text = checkPoint.checkpoint.name
  }

  override fun onResume() {
    super.onResume()
    // Logged on every resume, so coming back to this dialog counts as another screen view.
    val event: AnalyticsEvent = AnalyticsEvent.NamedScreenViewEvent.ScreenViewHomeSpot
    event.let {
      Creator.getFirebaseAnalytics().logEvent(it.name, it.params)
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val binding = SummaryCardBinding.inflate(requireActivity().layoutInflater)
    val data = viewModel.checkPointAction.checkPointItemData

    // Guards the smart cast that every bind helper relies on; a non-CheckPoint payload throws
    // instead of showing a blank dialog.
    if (data !is CampaignEntry.CheckPoint) {
      throw RuntimeException("Invalid data[$data]")
    }

    bindTitle(binding, data)
    bindImage(binding, data)
    bindDescription(binding, data)
    bindStatus(binding, data)

    binding.roleText.setOnClickListener {
      findNavController().popBackStack()
    }

    return AnalyticsSizedDialog(binding.root, resources.displayMetrics, true, fullSize = true)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      // The safe cast leaves the listener null when the primary fragment does not implement
      // CheckPointListener, and any exception is only logged.
      listener = parentFragmentManager.primaryNavigationFragment as? CheckPointListener
    } catch (e: Exception) {
      AppLogger.log(e.message)
    }
  }

  override fun onDismiss(
    dialog: DialogInterface,
  ) {
    super.onDismiss(dialog)
    // Reports the same action that opened the dialog, whether it closed through roleText or some
    // other way.
    listener?.onDetailClosed(viewModel.checkPointAction)
  }

  interface CheckPointListener {

    fun onDetailClosed(action: CheckPointDetailAction)
  }
}
