/*
 * Shows a reward bonus dialog whose image comes from a URL in its navigation arguments, and
 * reports confirm and dismiss to a listener. The listener is looked up in onAttach. The views are
 * set up in onCreateView once the parent has inflated the binding, and both button handlers close
 * the dialog.
 */
package jp.sytatro.walk.template.core.presentation.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import app.nav.action.R
import app.ui.VideoRewardBonusDialogFragmentArgs
import com.bumptech.glide.Glide
import logging.AppLogger

class VideoRewardBonusDialogFragment : BindingDialogFragment() {

    interface Listener {
        fun onConfirm()
        fun onDismissed()
    }

    private val args: VideoRewardBonusDialogFragmentArgs by navArgs()

    // リスナ
    private var listener: Listener? = null

    // Views
    private fun setupViews() {
        binding.acquiredMileDialogType = args.acquiredMileDialogTyp
        binding.iconImage.setImageResource(R.drawable.ic_mile)

        // Glide loads the image asynchronously and places it in mileImage when it arrives.
        Glide
            .with(requireContext())
            .load(args.bonusImageUrl)
            .into(binding.mileImage)

        binding.mileImage.apply {
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = 0
            // Reassigning layoutParams is what applies the changed margin to the view.
            this.layoutParams = layoutParams
        }

        binding.description.apply {
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = 0
            this.layoutParams = layoutParams
        }

        binding.description.setText(requireContext().getString(R.string.reward_description))
        // Auto-sizing is turned off first because a TextView ignores setTextSize while auto-sizing
        // is on.
        binding.description.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
        binding.description.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.description_text_size).toFloat())
        binding.description.setTextColor(ContextCompat.getColor(requireContext(), R.color.description_text_color))

        val self = this
        binding.confirmButton.setOnClickListener { onConfirmClick(self, it) }
        binding.closeButton.setOnClickListener { onCloseClick(self, it) }
    }

    // Events
    private fun onConfirmClick(self: VideoRewardBonusDialogFragment, view: View) {
        self.listener?.onConfirm()
        // Dismissing triggers onDismiss, so a confirm reports onConfirm and then onDismissed.
        // Closing reports only onDismissed.
        self.dismiss()
    }

    private fun onCloseClick(self: VideoRewardBonusDialogFragment, view: View) {
        self.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The primary navigation fragment becomes the listener only if it implements Listener.
            // Otherwise listener stays null and events go nowhere, and any exception is only
            // logged.
            listener = parentFragmentManager.primaryNavigationFragment as? Listener
        } catch (e: Exception) {
            AppLogger.error(e.message)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // This must run first: it fills binding, which setupViews reads.
        super.onCreateView(inflater, container, savedInstanceState)
        setupViews()
        return binding.root
    }
}
