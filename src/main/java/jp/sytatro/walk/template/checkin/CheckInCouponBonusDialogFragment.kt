/*
 * Shows a coupon reward from the checkedInSpot in the navigation arguments: a banner image, a
 * description and, when the coupon has navigation, a tappable detail row titled from it. Tapping
 * the row stores CouponState.Selected with that coupon before dismissing. The footer resets
 * couponState to Unselected before dismissing. Mile and EmptyReward rewards make onCreateDialog
 * throw, so callers must pass a Coupon reward.
 */
package jp.sytatro.walk.template.checkin

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.databinding.CardItemBinding
import app.ui.AnalyticsSizedDialog
import com.bumptech.glide.Glide
import dialog.args.CheckInCouponBonusDialogArgs
import dto.Reward2
import state.CouponState
import logging.AppLogger

class CheckInCouponBonusDialogFragment : CheckInCouponDialogBase() {

    private val viewModel : CheckInCouponBonusDialogArgs by navArgs()
    /**
     * Only the two click handlers change this; any other way of dismissing leaves its last value,
     * which starts as Unselected.
     */
    private var couponState : CouponState = CouponState.Unselected

    private fun onCouponClick(coupon: Reward2.Coupon, view : View) {
        // The state is set before dismiss() so it already holds the chosen coupon by the time
        // dismissal callbacks run.
        couponState = CouponState.Selected(coupon)
        dismiss()
    }

    private fun onCloseClick(view : View) {
        couponState = CouponState.Unselected
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = CardItemBinding.inflate(requireActivity().layoutInflater)
        when(val reward = viewModel.checkedInSpot.checkedInReward) {
            is Reward2.Mile -> {
                throw IllegalArgumentException("Invalid argument type is mile.")
            }
            is Reward2.Coupon -> {
                // The coupon's own navigation, not the spot's, decides whether the detail row can
                // be selected.
                val redeem = reward.navigation
                Glide
                    .with(requireContext())
                    .load(reward.bannerImageUrl)
                    .into(binding.leftIcon)
                binding.subtitleText.text = reward.description
                // Without navigation the row is hidden, so this dialog offers no way to reach
                // CouponState.Selected.
                if (redeem != null) {
                    binding.detailRow.isVisible = true
                    binding.titleText.text = redeem.title
                    binding.detailRow.setOnClickListener { onCouponClick(reward, it) }
                } else {
                    binding.detailRow.isGone = true
                }
            }
            is Reward2.EmptyReward -> {
                throw IllegalArgumentException("Invalid argument type is nothing.")
            }
        }
        // The footer is wired for every Coupon reward, so closing works whether or not the detail
        // row is shown.
        binding.footerText.setOnClickListener { onCloseClick(it) }

        return AnalyticsSizedDialog(
            binding.root, resources.displayMetrics, true, 0.9f, null
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            parentFragmentManager.primaryNavigationFragment
        } catch (e: Exception) {
            AppLogger.log(e.message)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
