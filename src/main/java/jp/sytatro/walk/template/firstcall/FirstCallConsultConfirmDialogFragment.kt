/*
 * Confirm step before a consultation is posted: a dialog shows the category label, the text and
 * the optional photo taken from the navigation argument. Confirming hands the same data to the
 * listener found at attach time, which is the primary navigation fragment of the parent fragment
 * manager, then dismisses; cancelling only dismisses.
 */
package jp.sytatro.walk.template.firstcall

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.clinic.ClinicLevel
import app.res2.FirstCallConsultConfirmDialogArgs
import app.ui.AnalyticsSizedDialog
import app.ui2.DetailTextBinding
import com.bumptech.glide.Glide
import jp.sytatro.walk.template.core.presentation.values.FirstCallCreateData
import logging.AppLogger

/**
 * Shows the consultation about to be sent. Sending reports to the fragment that opened it (the
 * primary navigation fragment), which posts the consultation.
 */
class FirstCallConsultConfirmDialogFragment : HiltAppCompatFragment() {

    interface ConfirmListener {
        fun onConsultConfirmed(confirmData: FirstCallCreateData)
    }

    private val args by navArgs<FirstCallConsultConfirmDialogArgs>()
    private var listener: ConfirmListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment that does not implement ConfirmListener leaves the listener null, and
        // confirming then only closes the dialog.
        listener = parentFragmentManager.primaryNavigationFragment as? ConfirmListener
        if (listener == null) {
            AppLogger.warning("No ConfirmListener for the consultation confirm dialog.")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DetailTextBinding.inflate(requireActivity().layoutInflater)
        val data = args.confirmData
        binding.subtitleText.setText(ClinicLevel.fromCode(data.category.category).getLabelRes())
        binding.detailText.text = data.content
        val uri = data.attachedImageUri
        binding.statusIcon.visibility = if (uri == null) View.GONE else View.VISIBLE
        Glide.with(this).load(uri).into(binding.statusIcon)
        // valueText works as the confirm button and footerText as the cancel one.
        binding.valueText.setOnClickListener {
            listener?.onConsultConfirmed(data)
            dismiss()
        }
        binding.footerText.setOnClickListener { dismiss() }
        return AnalyticsSizedDialog(binding.root, resources.displayMetrics, true, 0.9f, null)
    }
}
