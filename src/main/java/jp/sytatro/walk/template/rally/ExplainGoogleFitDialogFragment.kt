/*
 * Shows a full-screen explanation dialog that cannot be cancelled and is closed by tapping
 * titleText. That tap first calls onConfirmed on the primary navigation fragment, if that fragment
 * implements ConfirmListener, and then dismisses the dialog.
 */
package jp.sytatro.walk.template.rally

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding4.FitnessBaseBinding
import app.ui.AnalyticsSizedDialog

class ExplainGoogleFitDialogFragment : RallyExplainGoogleFitHiltFragment() {

  private var listener: ConfirmListener? = null
  override fun onStart() {
    super.onStart()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val binding =
      FitnessBaseBinding.inflate(requireActivity().layoutInflater).apply {
        titleText.setOnClickListener {
          // The listener is called before dismiss, while the dialog is still showing; with no
          // listener the tap only dismisses.
          listener?.onConfirmed()
          dismiss()
        }
      }
    return AnalyticsSizedDialog(
      view = binding.root,
      displayMetrics = resources.displayMetrics,
      isCancelable = false,
      widthRatio = 1.0f,
      heightRatio = 1.0f,
    )
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Null when the primary navigation fragment does not implement ConfirmListener.
    listener = parentFragmentManager.primaryNavigationFragment as? ConfirmListener
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // Marks the fragment non-cancelable as well, matching the flag passed to the dialog.
    isCancelable = false
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  interface ConfirmListener {
    fun onConfirmed()
  }
}
