/*
 * Shows the dialog for a partner check-in. It picks one of three layouts from the checkInStatus
 * and the bonus navigation of the checkedInSpot in the navigation arguments. A mile reward's
 * acquired image is loaded first; other reward types skip that step without error. The listener
 * comes from the primary navigation fragment in onAttach. A bonus tap calls onBonusSelected after
 * dismissing, and every dismissal calls onDismissed2.
 */
package jp.sytatro.walk.template.checkin

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.databinding.IconPairBinding
import app.ui.AnalyticsSizedDialog
import com.bumptech.glide.Glide
import dialog.args.CheckInPartnerBonusDialogArgs
import args.CheckInDrawables
import dto.Reward2
import dto.WalkNavigation
import app.model.SelectionState
import logging.AppLogger

class CheckInWelciaBonusDialogFragment : CheckInWelciaDialogBase() {
    private var listener : Listener? = null
    private val viewModel : CheckInPartnerBonusDialogArgs by navArgs()

    interface Listener {
        fun onDismissed2()
        fun onBonusSelected(navigation: WalkNavigation, id: Long, index: Int)
    }

    private fun bindView(binding: IconPairBinding) {
        when(val reward = viewModel.checkedInSpot.checkedInReward) {
            is Reward2.Mile -> {
                Glide
                    .with(binding.root.context)
                    .load(reward.acquiredImageUrl)
                    .into(binding.secondIcon)
            }
            else -> {
            }
        }
        // The close listener is wired before the branch because the early returns inside it would
        // otherwise skip any later setup.
        binding.iconRight.setOnClickListener { onCloseClick(it) }
        // The limit counts as reached only when checkInStatus is exactly
        // SelectionState.Secondary.
        val isReachedMileLimit = viewModel.checkedInSpot.checkInStatus == SelectionState.Secondary
        val isBonusAvailable = viewModel.checkedInSpot.navigation != null
        // Cases are tested in order. Any status other than Secondary shows the before-limit
        // images, whatever the navigation. Secondary with navigation shows the announcement image
        // with the label. Secondary without navigation shows the limit-reached header and hides
        // thirdIcon.
        when {
            !isReachedMileLimit -> {
                binding.firstIcon.setImageResource(CheckInDrawables.headerBeforeLimit)
                binding.label.isGone = true
                binding.thirdIcon.setImageResource(CheckInDrawables.imageBeforeLimit)
            }
            isBonusAvailable -> {
                binding.firstIcon.setImageResource(CheckInDrawables.headerWithBonus)
                binding.label.isVisible = true
                Glide
                    .with(binding.root.context)
                    .load(viewModel.checkedInSpot.announcementImage)
                    .into(binding.thirdIcon)
                // navigation was already checked through isBonusAvailable, so this mainly narrows
                // the type. A null bannerId returns here and leaves the announcement shown but not
                // clickable.
                val navigation = viewModel.checkedInSpot.navigation ?: return
                val index = viewModel.checkedInSpot.bannerId ?: return
                binding.thirdIcon.setOnClickListener { onBonusClick(navigation, index, it) }
            }
            else -> {
                binding.firstIcon.setImageResource(CheckInDrawables.headerLimitReached)
                binding.label.isVisible = true
                binding.thirdIcon.isGone = true
            }
        }
    }

    private fun onCloseClick(view : View) {
        dismiss()
    }

    /**
     * The spot id comes from the arguments, while navigation and index are the values captured
     * when the click listener was set.
     */
    private fun onBonusClick(navigation: WalkNavigation, index: Int, view : View) {
        dismiss()
        listener?.onBonusSelected(navigation, viewModel.checkedInSpot.id,  index)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = IconPairBinding.inflate(requireActivity().layoutInflater)
        bindView(binding)

        return AnalyticsSizedDialog(
            binding.root, resources.displayMetrics, true, 1.0f, null
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An exception during the lookup is logged by message only and leaves listener null, so
        // later callbacks do nothing.
        try {
            val parentFragment = parentFragmentManager.primaryNavigationFragment
            listener = parentFragment as? Listener
        } catch (e: Exception) {
            AppLogger.log(e.message)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one triggered by a bonus tap or the close icon.
        listener?.onDismissed2()
    }
}
