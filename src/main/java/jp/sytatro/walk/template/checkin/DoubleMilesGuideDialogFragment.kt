/*
 * Shows a guide dialog with three actions. Confirm reports tId and isMember from the navigation
 * arguments to the listener, then dismisses. Details navigates up and then notifies the listener.
 * The note text only dismisses. The listener is the primary navigation fragment when it implements
 * Listener, and it is looked up in onAttach.
 */
package jp.sytatro.walk.template.checkin

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.DetailPanelBinding
import app.ui.AnalyticsSizedDialog
import dialog.args.DoubleMilesGuideDialogArgs
import logging.AppLogger

class DoubleMilesGuideDialogFragment : DoubleMilesDialogBase() {

    interface Listener {
        fun onMilesConfirmed(tId : String, isMember : Boolean)
        fun onDetailsClicked()
    }

    private var listener : Listener? = null
    private val viewModel: DoubleMilesGuideDialogArgs by navArgs()

    private fun onConfirmClick(view : View) {
        // The listener is called before dismiss(), so it receives the argument values while the
        // dialog is still showing.
        listener?.onMilesConfirmed(viewModel.tId, viewModel.isMember)
        dismiss()
    }

    private fun onDetailsClick(view : View) {
        // This closes the dialog through the NavController by popping its destination instead of
        // calling dismiss(); the listener field is still set afterwards.
        findNavController().navigateUp()
        listener?.onDetailsClicked()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DetailPanelBinding.inflate(requireActivity().layoutInflater)
        binding.footerText.setOnClickListener { onConfirmClick(it) }
        binding.detailText.setOnClickListener { onDetailsClick(it) }
        binding.noteText.setOnClickListener { onCloseClick(it) }

        return AnalyticsSizedDialog(
            binding.root, resources.displayMetrics, true, 0.9f, null
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed lookup is logged by message and leaves listener null, making every callback a
        // no-op.
        try {
            val fragment = parentFragmentManager.primaryNavigationFragment
            this@DoubleMilesGuideDialogFragment.listener = (
                    fragment as? Listener
                    )
        } catch (e: java.lang.Exception) {
            AppLogger.log(e.message)
        }
    }
}
