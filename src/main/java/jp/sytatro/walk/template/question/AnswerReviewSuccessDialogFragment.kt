/*
 * Shows a cancelable summary card dialog and tells a listener why it closed. Clicks on the footer
 * or the title record a reason and dismiss, and onDismiss then passes the last recorded reason to
 * the listener found in onAttach.
 */
package jp.sytatro.walk.template.question

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding3.CardSummaryBinding
import dialog.DismissReason
import logging.AppLogger
import app.ui.AnalyticsSizedDialog

class AnswerReviewSuccessDialogFragment : HiltFragmentBase() {
    interface DismissListener {
        fun onDismissed(reason: DismissReason)
    }

    private var listener: DismissListener? = null
    /**
     * Starts as Cancel, so any dismissal that the footer did not start is reported as Cancel.
     */
    private var dismissReason = DismissReason.Cancel

    private fun onCancelClick(view: View) {
        dismissReason = DismissReason.Cancel
        dismiss()
    }

    private fun onButtonClick(view: View) {
        dismissReason = DismissReason.Button
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = CardSummaryBinding.inflate(requireActivity().layoutInflater)
        binding.footerLayout.setOnClickListener(this::onButtonClick)
        binding.titleText.setOnClickListener(this::onCancelClick)

        return AnalyticsSizedDialog(
            binding.root,
            resources.displayMetrics,
            true,
            0.9f,
            null,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = try {
            // Despite the local name, this is the parent fragment manager's primary navigation
            // fragment. If that is absent or is not a DismissListener, the safe cast gives null
            // and no reason is ever reported.
            val activity = parentFragmentManager.primaryNavigationFragment
            activity as? DismissListener
        } catch (e: Exception) {
            AppLogger.error(e.message)
            // On an exception, the early return leaves listener as it was, which is null on a
            // first attach.
            return
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed(dismissReason)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isCancelable = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
