/*
 * Shows a simple in-app message as a sized dialog built from its own SimpleMessageBinding. The
 * title, description and image come from the message, and an action button appears only when the
 * message has navigation. Opening is recorded through the view model when the dialog is created.
 * The action button first passes the message to the listener and sets the result to Button, the
 * close button sets Cancel, and onDismiss then reports that result with the message id.
 */
package jp.sytatro.walk.template.campaign

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import app.walk.ButtonChoice
import dagger.hilt.android.AndroidEntryPoint
import databinding.SimpleMessageBinding
import app.inappmessage.IAMSimpleMessageDialogFragmentArgs
import jp.sytatro.walk.template.core.domain.entity.InAppMessage
import dto.InAppMessage2
import logging.AppLogger
import app.ui.AnalyticsSizedDialog
import ui.DialogResultListener

@AndroidEntryPoint
internal class IAMSimpleMessageDialogFragment : CampaignDialogBase() {

    /**
     * Navigation Args(IAMメッセージ)
     */
    private val args by navArgs<IAMSimpleMessageDialogFragmentArgs>()

    private var result = ButtonChoice.Cancel
    private val viewModel by viewModels<IAMSimpleMessageViewModel>()
    private var listener: DialogResultListener? = null

    /**
     * The listener receives the message before dismissal, and onDismiss then reports Button for
     * the same message id, so one tap produces two listener calls.
     */
    private fun onButtonClick(inAppMessage: InAppMessage, view: View) {
        // リスナーを返す
        listener?.onMessageSelected(inAppMessage)
        result = ButtonChoice.Button
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(view: View) {
        result = ButtonChoice.Cancel
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = SimpleMessageBinding.inflate(requireActivity().layoutInflater)

        val inAppMessage = args.inAppMessage
        // Unchecked cast: the argument must hold a Simple message, otherwise a ClassCastException
        // is thrown.
        val message = (inAppMessage.message as InAppMessage2.Simple)
        val navigation = inAppMessage.navigation
        Glide
            .with(requireContext())
            .load(message.imageUrl)
            .into(binding.imageView)
        binding.titleView.text = message.title
        binding.descriptionView.text = message.description
        // Lets a long description scroll inside its own view.
        binding.descriptionView.movementMethod = ScrollingMovementMethod()
        // Without navigation the button is GONE and gets no click listener, so only closing or
        // cancelling can end the dialog, always with a Cancel result.
        if (navigation != null) {
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButtonText.text = navigation.title
            binding.actionButton.setOnClickListener {
                onButtonClick(inAppMessage, it)
            }
        } else {
            binding.actionButton.visibility = View.GONE
        }
        binding.closeButton.setOnClickListener {
            onCancelClick(it)
        }

        viewModel.markAsOpened(args.inAppMessage.id)

        return AnalyticsSizedDialog(
            binding.root,
            resources.displayMetrics,
            true,
            0.9f,
            null,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            val fragment = parentFragmentManager.primaryNavigationFragment
            // as? yields null when the primary navigation fragment is not a DialogResultListener,
            // and then neither listener call is made.
            listener = fragment as? DialogResultListener
        } catch (e: Exception) {
            AppLogger.warning(e.message)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onResult(result, args.inAppMessage.id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        isCancelable = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
