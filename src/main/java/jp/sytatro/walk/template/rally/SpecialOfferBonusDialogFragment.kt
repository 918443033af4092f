/*
 * A dialog that loads an image from the URL in its navigation arguments with Glide and offers only
 * a close button. onAttach looks up the listener once. Closing by the button or by back ends in
 * onDismiss, which hands the argument's check point action to that listener.
 */
package jp.sytatro.walk.template.rally

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.View.GONE
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation.args.SpecialOfferBonusDialogFragmentArgs
import com.bumptech.glide.Glide
import jp.sytatro.walk.template.core.domain.value.AcquiredMileDialogType
import jp.sytatro.walk.template.core.domain.value.CheckPointDetailAction
import logging.AppLogger

/**
 * Shows the special-offer picture of a check point. However it is closed, the listener gets the
 * check point action to carry on with.
 */
class SpecialOfferBonusDialogFragment : RallySpecialOfferBonusHiltFragment() {

    private val args: SpecialOfferBonusDialogFragmentArgs by navArgs()

    private var listener: OfferActionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The listener is the parent manager's primary navigation fragment when that fragment
            // implements OfferActionListener. Otherwise it is null and dismissing notifies no one.
            listener = parentFragmentManager.primaryNavigationFragment as? OfferActionListener
        } catch (e: Exception) {
            AppLogger.log(e.message)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.setAcquiredMileDialogType(AcquiredMileDialogType.NORMAL)
        Glide.with(requireContext())
            .load(args.imageUrl)
            .into(binding.mileImage)
        // Hiding confirm leaves close as the only button handled here.
        binding.confirmButton.visibility = GONE
        binding.closeButton.setOnClickListener {
            // Popping a dialog destination dismisses the dialog, which leads to onDismiss.
            findNavController().popBackStack()
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal. The action may be null and is passed on unchanged.
        listener?.onCheckPointClosed(args.checkPointAction)
    }

    interface OfferActionListener {
        fun onCheckPointClosed(action: CheckPointDetailAction?)
    }
}
