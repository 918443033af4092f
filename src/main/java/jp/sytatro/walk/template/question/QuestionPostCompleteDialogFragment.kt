/*
 * Shows a completion dialog built from a two-part linear layout whose left part acts as the close
 * button. On attach, it takes the parent fragment manager's primary navigation fragment as its
 * listener. A click notifies that listener, if there is one, and then dismisses the dialog.
 */
package jp.sytatro.walk.template.question

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding3.LinearPairBinding
import app.ui.AnalyticsSizedDialog
import logging.AppLogger

class QuestionPostCompleteDialogFragment : QuestionPostCompleteDialogBase() {
    interface NoticeDialogListener {
        fun onCloseClicked()
    }

    private var listener: NoticeDialogListener? = null

    private fun handleCloseClick(view: View) {
        listener?.onCloseClicked()
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AnalyticsSizedDialog(
            LinearPairBinding.inflate(requireActivity().layoutInflater).also {
                it.leftLayout.setOnClickListener { view -> handleCloseClick(view) }
            }.root,
            resources.displayMetrics,
            false,
            1.0f,
            1.0f
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // If there is no primary navigation fragment, or it does not implement
            // NoticeDialogListener, the failed cast is only logged and listener stays null, so a
            // close click just dismisses.
            listener = parentFragmentManager.primaryNavigationFragment as NoticeDialogListener
        } catch (cause: Exception) {
            AppLogger.log(cause.message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        showsDialog = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
