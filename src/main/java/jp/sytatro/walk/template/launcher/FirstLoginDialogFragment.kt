/*
 * Asks the user to sign up, log in or continue as a guest in a dialog that cannot be cancelled.
 * Each of the three buttons writes its AuthChoice into result and then dismisses. result keeps its
 * initial Cancel value unless one of the buttons is tapped.
 */
package jp.sytatro.walk.template.launcher

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.walk.AuthChoice
import app.ui.AnalyticsSizedDialog
import app.ui.binding2.FourTextBinding
import app.dialog.args.LayoutIds

class FirstLoginDialogFragment : FirstLoginDialogBase() {
    /**
     * This stays Cancel unless one of the three click handlers runs.
     */
    private var result: AuthChoice = AuthChoice.Cancel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DataBindingUtil.inflate<FourTextBinding>(
            LayoutInflater.from(requireContext()),
            LayoutIds.firstLoginDialog,
            null,
            false
        ).also {
            it.thirdId.setOnClickListener(this::onSignUpClicked)
            it.fourthId.setOnClickListener(this::onLoginClicked)
            it.fifthId.setOnClickListener(this::onGuestClicked)
            // Back presses and outside taps therefore do not dismiss the dialog, which leaves the
            // three buttons as the way out for the user.
            isCancelable = false
        }

        // Unlike the bonus dialog, this one passes false as the third argument and no height
        // ratio, with a width ratio of 0.9.
        return AnalyticsSizedDialog(binding.root, resources.displayMetrics, false, widthRatio = 0.9f, heightRatio = null)
    }

    private fun onSignUpClicked(view: View) {
        // Each handler stores its choice before calling dismiss().
        result = AuthChoice.SignUp
        dismiss()
    }

    private fun onLoginClicked(view: View) {
        result = AuthChoice.Login
        dismiss()
    }

    private fun onGuestClicked(view: View) {
        result = AuthChoice.Guest
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragmentManager.primaryNavigationFragment
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
