/*
 * Shows a bonus dialog for a reached check point that cannot be cancelled, taking the action from
 * navigation arguments. onCreateView checks that the action's item data is a check point, binds
 * the message mode and two Glide images, and wires the close button to pop the back stack. When
 * the dialog is dismissed, the action goes to the primary navigation fragment, but only if that
 * fragment implements CheckPointListener, which is checked in onAttach.
 */
package jp.sytatro.walk.template.rally

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation.args.CheckPointBonusDialogFragmentArgs
import com.bumptech.glide.Glide
import databinding.DialogBinding
import dto.CampaignEntry
import jp.sytatro.walk.template.core.domain.value.AcquiredMileDialogType
import jp.sytatro.walk.template.core.domain.value.CheckPointDetailAction
import logging.AppLogger
import strings.CommonStrings

class CheckPointBonusDialogFragment : CheckPointBonusDialogBase() {

  private val viewModel: CheckPointBonusDialogFragmentArgs by navArgs()

  /**
   * Stays null when the primary navigation fragment does not implement CheckPointListener, and
   * then a dismissal reports nothing.
   */
  private var listener: CheckPointListener? = null

  private fun bindCheckPoint(
    binding: DialogBinding,
    checkPoint: CampaignEntry.CheckPoint,
  ) {
    // Only these four subtypes are accepted; any other CheckPoint subtype throws before anything
    // is bound.
    if (!(
        checkPoint is CampaignEntry.CheckPoint.NormalCheckPoint ||
          checkPoint is CampaignEntry.CheckPoint.NormalGoal ||
          checkPoint is CampaignEntry.CheckPoint.CampaignCheckPoint ||
          checkPoint is CampaignEntry.CheckPoint.CampaignGoal
        )
    ) {
      throw IllegalArgumentException("invalid check point data type.[$checkPoint]")
    }
    // Position exactly 4 switches to the message mode and fills the description; position 3 or 5,
    // for example, keeps NORMAL and leaves the description text untouched.
    if (checkPoint.position == 4) {
      binding.setAcquiredMileDialogType(AcquiredMileDialogType.WITH_MESSAGE)
      binding.description.text = getString(CommonStrings.checkPointBonusMessage)
    } else {
      binding.setAcquiredMileDialogType(AcquiredMileDialogType.NORMAL)
    }
    // PassingAction のときは rallyTitleImage
    // それ以外は checkPoint.checkpoint.stepAchievementImageUrl
    val headerImageUrl =
      if (viewModel.checkPointAction is CheckPointDetailAction.PassingAction) {
        (viewModel.checkPointAction as? CheckPointDetailAction.PassingAction)?.rallyTitleImage
      } else {
        checkPoint.checkpoint.stepAchievementImageUrl
      }
    Glide
      .with(requireContext())
      .load(headerImageUrl)
      .into(binding.mileImage)
    // The bonus icon always loads from bonusImageUrl, whatever the action type.
    Glide
      .with(requireContext())
      .load(checkPoint.checkpoint.bonusImageUrl)
      .into(binding.iconImage)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      // The safe cast gives null instead of throwing for a non-listener; any exception is only
      // logged, so the dialog still opens without a listener.
      listener = parentFragmentManager.primaryNavigationFragment as? CheckPointListener
    } catch (e: Exception) {
      AppLogger.log(e.message)
    }
  }

  override fun onDismiss(
    dialog: DialogInterface,
  ) {
    super.onDismiss(dialog)
    // Runs on every dismissal, including the close button's back-stack pop, so the parent learns
    // which action this dialog was shown for.
    listener?.onActionSelected(viewModel.checkPointAction)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // Back press and outside taps cannot dismiss, which leaves the close button as the way out.
    isCancelable = false
    val data = viewModel.checkPointAction.checkPointItemData
    if (data !is CampaignEntry.CheckPoint) {
      throw RuntimeException("Invalid data[$data]")
    }
    bindCheckPoint(binding, data)
    binding.closeButton.setOnClickListener {
      findNavController().popBackStack()
    }
    return binding.root
  }

  interface CheckPointListener {

    fun onActionSelected(action: CheckPointDetailAction)
  }
}
