/*
 * Shows a consent dialog that cannot be cancelled and takes its description and link title from
 * navigation arguments. Tapping the container closes it and records Button as the dismiss reason
 * in place of the default Cancel.
 */
package jp.sytatro.walk.template.account

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import dialog.DismissReason
import app.ui.binding.AbstractLinearBinding
import logging.AppLogger
import app.res.UserConsentDialogFragmentArgs
import app.ui.AnalyticsSizedDialog

class UserConsentDialogFragment : HiltAccountFragment() {

    private val args: UserConsentDialogFragmentArgs by navArgs()

    /**
     * Begins as Cancel and only becomes Button through the container tap.
     */
    private var dismissAction = DismissReason.Cancel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            parentFragmentManager.primaryNavigationFragment
        } catch (e: Exception) {
            AppLogger.error(e.message)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back presses and outside touches no longer close the dialog, so the container tap is how
        // it gets closed.
        isCancelable = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the activity's inflater because onCreateDialog has no parent container to inflate
        // into.
        val binding = AbstractLinearBinding.inflate(requireActivity().layoutInflater)
        with(binding) {
            val userConsent = args.userConsent
            value.text = userConsent.description
            hint.setText(userConsent.navigation.title)
            // Assigning the flag replaces any paint flags the view already had, rather than adding
            // to them.
            hint.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            hint.setOnClickListener { }
            container.setOnClickListener {
                dismissAction = DismissReason.Button
                dismiss()
            }
        }
        return AnalyticsSizedDialog(binding.root, resources.displayMetrics, false, 0.9f, null)
    }
}
