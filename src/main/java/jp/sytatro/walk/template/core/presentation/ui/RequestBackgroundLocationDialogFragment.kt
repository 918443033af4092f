/*
 * Shows a dialog asking for background location, with confirm, cancel and later buttons. Each
 * button notifies a ClickListener and then dismisses. The listener is the primary navigation
 * fragment, looked up in onAttach.
 */
package jp.sytatro.walk.template.core.presentation.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.ui.AnalyticsSizedDialog
import databinding.RequestBackgroundLocationBinding
import logging.AppLogger

class RequestBackgroundLocationDialogFragment : InjectableAppCompatActivity() {

    interface ClickListener {
        fun onConfirm()
        fun onCancel()
    }

    private var listener: ClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = RequestBackgroundLocationBinding.inflate(requireActivity().layoutInflater)
        binding.confirmButton.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        // Reports the same onCancel as the cancel button, so the listener cannot tell the two
        // apart.
        binding.laterButton.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        return AnalyticsSizedDialog(binding.root, resources.displayMetrics, false, 0.9f, null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = parentFragmentManager.primaryNavigationFragment as? ClickListener
        } catch (e: Exception) {
            // Any exception from the lookup is only logged and listener stays null, so button
            // clicks then just dismiss.
            AppLogger.error(e.message)
        }
    }
}
