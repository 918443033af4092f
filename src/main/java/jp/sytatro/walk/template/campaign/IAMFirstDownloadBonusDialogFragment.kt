/*
 * Shows the first-download bonus in-app message as a dialog. The image comes from the navigation
 * argument's message, while the icon and title text come from fixed resources, and opening the
 * dialog is recorded through the view model. The listener found in onAttach is told the choice and
 * the message id in onDismiss, which runs after the confirm button dismisses the dialog.
 */
package jp.sytatro.walk.template.campaign

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import app.walk.ButtonChoice
import dagger.hilt.android.AndroidEntryPoint
import app.inappmessage.IAMFirstDownloadBonusDialogFragmentArgs
import inappmessage.R
import dto.InAppMessage2
import jp.sytatro.walk.template.core.domain.value.AcquiredMileDialogType
import logging.AppLogger
import ui.DialogResultListener

@AndroidEntryPoint
internal class IAMFirstDownloadBonusDialogFragment : CampaignBaseFragment() {
    private val args by navArgs<IAMFirstDownloadBonusDialogFragmentArgs>()
    /**
     * Stays Cancel on every path in this class, so onDismiss always reports Cancel.
     */
    private var result = ButtonChoice.Cancel
    private val viewModel by viewModels<IAMFirstDownloadBonusViewModel>()
    private var listener: DialogResultListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            val fragment = parentFragmentManager.primaryNavigationFragment
            // as? leaves listener null when the primary navigation fragment is missing or is not a
            // DialogResultListener, and then onDismiss reports nothing.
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
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        isCancelable = true

        // Unchecked cast: the navigation argument must carry a FirstDownLoadBonus message,
        // otherwise a ClassCastException is thrown.
        val message = (args.inAppMessage.message as InAppMessage2.FirstDownLoadBonus)
        binding.setAcquiredMileDialogType(AcquiredMileDialogType.WITH_MESSAGE)
        Glide
            .with(binding.root.context)
            .load(message.imageUrl)
            .into(binding.mileImage)
        binding.iconImage.setImageDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.first_download_bonus_icon, null)
        )
        binding.description.text = getString(R.string.first_download_bonus_title)

        binding.confirmButton.setOnClickListener { onCancelClick(it) }

        // Runs on every view creation, so a recreated view records the access again.
        viewModel.markMessageOpened(args.inAppMessage.id)
        return binding.root
    }

    private fun onCancelClick(view: View) {
        result = ButtonChoice.Cancel
        dismissAllowingStateLoss()
    }
}
