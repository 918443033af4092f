/*
 * Shows the dialog after a spot check-in, built from the checkedInSpot in the navigation
 * arguments. The header image depends on whether the spot has bonus navigation. A mile reward
 * shows its acquired image and, when navigation and bannerId are both present, a tappable bonus
 * image. The listener is resolved from the parent manager's primary navigation fragment in
 * onAttach. It gets onBonusSelected when the bonus image is tapped and onSpotDismissed on every
 * dismissal, so a bonus tap reports both.
 */
package jp.sytatro.walk.template.checkin

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.databinding.IconItemBinding
import jp.sytatro.walk.template.core.domain.entity.CheckedInSpot
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import app.ui.AnalyticsSizedDialog
import com.bumptech.glide.Glide
import dialog.args.CheckInBonusDialogArgs
import args.CheckInDrawables
import dto.Reward2
import dto.WalkNavigation

class CheckInBonusDialogFragment : CheckInBonusDialogBase() {

    /**
     * Holds the navigation arguments rather than a ViewModel; every method reads checkedInSpot
     * from here.
     */
    private val viewModel : CheckInBonusDialogArgs by navArgs()
    private var listener : Listener? = null
    /**
     * Assigned in onCreateDialog, so the click handlers and bindBonusImage must only run after
     * that.
     */
    private var binding by autoClearedValue<IconItemBinding>()

    interface Listener {
        fun onSpotDismissed(checkedInSpot : CheckedInSpot)
        fun onBonusSelected(navigation: WalkNavigation, id: Long, index: Int)
    }

    private fun onCloseClick(view : View) {
        dismiss()
    }

    private fun bindBonusImage() {
        // Both navigation and bannerId must be non-null; otherwise thirdIcon keeps its layout
        // visibility and gets no click listener.
        val navigation = viewModel.checkedInSpot.navigation ?: return
        val index = viewModel.checkedInSpot.bannerId ?: return
        binding.thirdIcon.isVisible = true
        Glide
            .with(binding.root.context)
            .load(viewModel.checkedInSpot.announcementImage)
            .into(binding.thirdIcon)
        binding.thirdIcon.setOnClickListener { onBonusClick(navigation, index, it) }
    }

    private fun onBonusClick(navigation: WalkNavigation, index: Int, view : View) {
        dismiss()
        listener?.onBonusSelected(navigation, viewModel.checkedInSpot.id,  index)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = IconItemBinding.inflate(requireActivity().layoutInflater)

        // Only the presence of navigation chooses the header; bannerId is not checked here, so a
        // spot with navigation but no bannerId still gets the with-bonus header.
        val icon = if (viewModel.checkedInSpot.navigation != null) CheckInDrawables.headerWithBonus else CheckInDrawables.headerWithoutBonus
        binding.firstIcon.setImageResource(icon)
        binding.badge.setOnClickListener { onCloseClick(it) }
        // A Coupon reward binds no images here, and EmptyReward aborts dialog creation, so callers
        // must not pass a spot without a reward.
        when(val reward = viewModel.checkedInSpot.checkedInReward) {
            is Reward2.Mile -> {
                Glide
                    .with(binding.root.context)
                    .load(reward.acquiredImageUrl)
                    .into(binding.secondIcon)
                bindBonusImage()
            }
            is Reward2.Coupon -> {
            }
            is Reward2.EmptyReward -> {
                throw IllegalArgumentException("Invalid argument type is nothing.")
            }
        }

        return AnalyticsSizedDialog(
            binding.root, resources.displayMetrics, true, 1.0f, null
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // listener stays null when the primary navigation fragment is absent or does not implement
        // Listener, and every callback then becomes a no-op.
        val parentFragment = parentFragmentManager.primaryNavigationFragment
        listener = parentFragment as? Listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onSpotDismissed(viewModel.checkedInSpot)
    }
}
