/*
 * Gives dialogs a binding for the acquired-mile dialog layout and wraps its root in an
 * AnalyticsSizedDialog. onCreateView inflates a second binding that replaces the field, and
 * onDestroyView clears it.
 */
package jp.sytatro.walk.template.core.presentation.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.nav.action.R
import app.ui.AnalyticsSizedDialog
import databinding.DialogBinding

open class BindingDialogFragment : InjectedActivityBase() {
    private var _binding: DialogBinding? = null

    /**
     * Marked final, so subclasses cannot change how the dialog is built; they add content through
     * binding instead.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Get the layout inflater.
        val inflater = LayoutInflater.from(requireContext())
        // Inflate and set the layout for the dialog.
        _binding = DataBindingUtil.inflate<DialogBinding>(
            inflater,
            R.layout.dialog_fragment_acquired_mile,
            null,
            false
        )
        val dialog = AnalyticsSizedDialog(
            binding.root,
            resources.displayMetrics,
            true,
            1.0f,
            1.0f
        )
        return dialog
    }

    val binding: DialogBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
