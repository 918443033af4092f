/*
 * Shows the first-download bonus dialog and records the first-download launch state through its
 * view model each time the dialog is built. Navigation arguments are read lazily by the args
 * delegate. The dialog closes when the binding's id view is tapped.
 */
package jp.sytatro.walk.template.launcher

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.ui.AnalyticsSizedDialog
import app.ui.binding2.CardViewBinding
import app.dialog.args.FirstDownloadBonusDialogFragmentArgs
import app.dialog.args.LayoutIds
import androidx.navigation.NavArgsLazy

class FirstDownloadBonusDialogFragment : FirstDownloadBonusDialogBase() {
    private val args: FirstDownloadBonusDialogFragmentArgs by NavArgsLazy(FirstDownloadBonusDialogFragmentArgs::class) {
        // This runs only when args is first read, and it fails with the fragment's name if no
        // arguments were set.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val viewModel by viewModels<FirstDownloadBonusViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding =
            DataBindingUtil.inflate<CardViewBinding>(
                LayoutInflater.from(requireContext()),
                LayoutIds.firstDownloadBonusDialog,
                null,
                false
            )
        // The save runs on every onCreateDialog, so a recreated dialog, for example after a
        // configuration change, stores the same state again.
        viewModel.markFirstDownload()

        binding.id.setOnClickListener {
            dismiss()
        }

        // The dialog gets the display metrics with width and height ratios of 0.8 and 0.7.
        return AnalyticsSizedDialog(binding.root, resources.displayMetrics, true, widthRatio = 0.8f, heightRatio = 0.7f)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragmentManager.primaryNavigationFragment
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
