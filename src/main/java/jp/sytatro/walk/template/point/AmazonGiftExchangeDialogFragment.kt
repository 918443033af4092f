/*
 * Shows one gift code exchange, read from the navigation arguments, in a sized dialog. Tapping the
 * divider copies the code to the clipboard, and tapping the subtitle asks for details. The
 * listener is resolved in onAttach from the parent manager's primary navigation fragment. When
 * that fragment does not implement ExchangeDialogListener, the detail and dismiss callbacks are
 * skipped.
 */
package jp.sytatro.walk.template.point

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import generated.AmazonGiftExchangeDialogFragmentArgs
import generated.StringIds
import java.text.NumberFormat
import jp.sytatro.walk.template.core.domain.entity.AgcodPointExchange
import app.databinding2.FooterBinding
import androidx.navigation.NavArgsLazy
import app.ui.AnalyticsSizedDialog

class AmazonGiftExchangeDialogFragment : HiltDialogFragmentBase() {

    private var listener: ExchangeDialogListener? = null

    interface ExchangeDialogListener {
        fun onDetailClicked(exchange: AgcodPointExchange)
        fun onDismissed()
    }

    // Navigation arguments of this dialog
    private val viewModel: AmazonGiftExchangeDialogFragmentArgs by NavArgsLazy(AmazonGiftExchangeDialogFragmentArgs::class) {
        // Parsing the arguments throws when the fragment was created without an arguments bundle.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The activity's inflater is used because onCreateDialog has no parent view to inflate
        // into.
        val binding = FooterBinding.inflate(requireActivity().layoutInflater)

        // Inside this block the receiver is the AgcodPointExchange, so `this` in the subtitle
        // listener is the exchange itself and not the fragment.
        with(viewModel.agcodPointExchange) {
            binding.title.text = requireContext().resources.getString(
                StringIds.giftAmount,
                NumberFormat.getInstance().format(agcodAmount))
            binding.caption.text = amazonGiftCode

            binding.divider.setOnClickListener {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // "clipboard text" is only the clip's label. The copied content is the gift code.
                val clip = ClipData.newPlainText("clipboard text", amazonGiftCode)
                clipboard.setPrimaryClip(clip)

                Toast.makeText(requireContext(),
                    requireContext().resources.getString(StringIds.copiedToClipboard),
                    Toast.LENGTH_SHORT).show()
            }

            binding.subtitle.setOnClickListener {
                listener?.onDetailClicked(this)
            }
        }

        return AnalyticsSizedDialog(
            binding.getRoot(),
            resources.displayMetrics,
            true,
            widthRatio = 0.9f,
            heightRatio = 0.8f)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null when the primary navigation fragment is missing or does not
        // implement the listener interface.
        listener = parentFragmentManager.primaryNavigationFragment as? ExchangeDialogListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is told after the dialog has been dismissed. Every dismissal reaches it,
        // including cancellation.
        listener?.onDismissed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Being cancelable lets back or an outside tap close the dialog, and that dismissal still
        // reaches onDismissed.
        isCancelable = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
