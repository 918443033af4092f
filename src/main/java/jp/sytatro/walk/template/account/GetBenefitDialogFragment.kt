/*
 * Shows a near full-screen image dialog that closes when its title view is tapped. onAttach picks
 * the listener from the parent FragmentManager's primary navigation fragment. onDismiss tells that
 * listener about every dismissal.
 */
package jp.sytatro.walk.template.account

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.res.GetBenefitDialogFragmentArgs
import app.res.LayoutIds
import app.ui.AnalyticsSizedDialog
import app.ui.binding.AbstractImageBinding

class GetBenefitDialogFragment : GetBenefitDialogFragmentBase() {
    private val args by navArgs<GetBenefitDialogFragmentArgs>()
    private var listener: DismissListener? = null

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DataBindingUtil
            .inflate<AbstractImageBinding>(LayoutInflater.from(requireContext()), LayoutIds.GET_BENEFIT_DIALOG, null, false)
        // The title view acts as the close control.
        binding.title.setOnClickListener(::onCloseClick)
        return AnalyticsSizedDialog(binding.root, resources.displayMetrics, true, 1.0f, 1.0f)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If there is no primary navigation fragment, or it does not implement DismissListener,
        // the listener is null and dismissal is not reported.
        listener = parentFragmentManager.primaryNavigationFragment.let { it as? DismissListener }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every dismissal, including the close tap through dismiss().
        listener?.onBenefitDismissed()
    }

    interface DismissListener {
        fun onBenefitDismissed()
    }
}
