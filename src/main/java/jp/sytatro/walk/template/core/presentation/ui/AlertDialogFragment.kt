/*
 * Shows an alert with a title, a message and positive and negative buttons, all taken from
 * navigation arguments, and reports how it closed. A button click records Ok or Ng in result and
 * then dismisses. onDismiss then passes the alert arguments and that result to the listener found
 * in onAttach. Because result starts as Cancel, any dismissal that skips both buttons reports
 * Cancel.
 */
package jp.sytatro.walk.template.core.presentation.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavArgsLazy
import app.ui.AlertDialogFragmentArgs
import app.walk.ResultStatus
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs

class AlertDialogFragment : AlertDialogActivityBase() {

    /**
     * The arguments bundle is read only when args is first used. A fragment created without
     * arguments throws IllegalStateException at that point, so create it through newInstance or
     * navigation.
     */
    private val argsLazy: NavArgsLazy<AlertDialogFragmentArgs> =
        NavArgsLazy(AlertDialogFragmentArgs::class) {
            this.arguments
                ?: throw IllegalStateException("Fragment $this has null arguments")
        }
    private val args: AlertDialogFragmentArgs by argsLazy

    private var result = ResultStatus.Cancel

    interface DismissListener {
        fun onResult(
            args: AlertDialogArgs,
            result: ResultStatus,
        )
    }

    private var listener: DismissListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(args.alertArgs.title)
            .setMessage(args.alertArgs.message)
            .setPositiveButton(args.alertArgs.positiveButtonTitle) { _, _ ->
                result = ResultStatus.Ok
                dismiss()
            }
            .setNegativeButton(args.alertArgs.negativeButtonTitle) { _, _ ->
                result = ResultStatus.Ng
                dismiss()
            }
            .create()
            .apply {
                // Sets the fragment's cancelable flag, not the dialog's
                isCancelable = args.alertArgs.cancelable
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The listener is the primary navigation fragment, or else the host activity
        val topFragment =
            parentFragmentManager.primaryNavigationFragment
                ?: activity

        // If neither candidate implements DismissListener, listener stays null and the result is
        // dropped.
        if (topFragment is DismissListener) {
            listener = topFragment as DismissListener?
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        listener?.onResult(args.alertArgs, result)
    }

    companion object {
        /**
         * Stores the arguments as the fragment's bundle, which argsLazy reads back later.
         */
        fun newInstance(args: AlertDialogFragmentArgs) =
            AlertDialogFragment().apply {
                arguments = args.toBundle()
            }
    }
}
