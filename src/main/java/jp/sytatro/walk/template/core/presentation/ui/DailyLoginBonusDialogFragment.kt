/*
 * Shows the daily login bonus as a dialog with an image from the bonus arguments, a fixed icon and
 * message, and a confirm button that closes it. It logs a screen-view analytics event in onStart.
 * On dismissal it calls onDismissed on the primary navigation fragment, if that fragment
 * implements DismissListener. The views are filled through binding after super.onCreateView runs.
 */
package jp.sytatro.walk.template.core.presentation.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavArgsLazy
import com.google.firebase.ktx.Firebase as Creator
import app.model.AnalyticsEvent
import app.nav.action.R
import app.ui.DailyLoginBonusDialogFragmentArgs
import analytics.getFirebaseAnalytics
import com.bumptech.glide.Glide
import jp.sytatro.walk.template.core.domain.value.AcquiredMileDialogType

class DailyLoginBonusDialogFragment : DailyLoginBonusFragmentBase() {

    private val argsLazy: NavArgsLazy<DailyLoginBonusDialogFragmentArgs> =
        NavArgsLazy(DailyLoginBonusDialogFragmentArgs::class) {
            this.arguments
                ?: throw IllegalStateException("Fragment $this has null arguments")
        }
    private val args: DailyLoginBonusDialogFragmentArgs by argsLazy

    interface DismissListener {
        fun onDismissed()
    }

    private var listener: DismissListener? = null

    override fun onStart() {
        super.onStart()

        // This runs each time onStart runs, so a dialog that stops and starts again, for example
        // after the app returns from the background, logs another screen view.
        val event = AnalyticsEvent.NamedScreenViewEvent.ScreenViewDailyBonus
        val database = Creator.getFirebaseAnalytics()
        database.logEvent(event.name, event.params)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Unlike AlertDialogFragment, there is no fallback to the activity. If the primary
        // navigation fragment is missing or is not a listener, listener stays null.
        listener = parentFragmentManager.primaryNavigationFragment as? DailyLoginBonusDialogFragment.DismissListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.acquiredMileDialogType = AcquiredMileDialogType.WITH_MESSAGE
        // Glide loads the image asynchronously into mileImage, scaled with fitCenter.
        Glide
            .with(binding.root.context)
            .load(args.bonus.dailyLoginImageUrl)
            .fitCenter()
            .into(binding.mileImage)
        binding.iconImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_daily_login_bonus, null))
        binding.description.text = getString(R.string.daily_login_bonus_message)
        binding.confirmButton.setOnClickListener {
            // Dismisses only while the fragment is still added, so a late click after removal does
            // nothing.
            if (isAdded) dismiss()
        }
        return binding.root
    }
}
