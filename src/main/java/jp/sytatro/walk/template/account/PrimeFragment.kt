/*
 * Shows the premium invitation screen and keeps its two order buttons and its footer link in step
 * with the current user's premium status. The view model's user LiveData drives observeMe: a
 * premium user gets disabled buttons and a cancel link, and any other user gets enabled buttons
 * and a restore link. Footer links are built by createLinkedText, which attaches a ClickableSpan
 * whose click action depends on the type of the value mapped to the link text. Progress and
 * sign-up callbacks arrive through overrides of PrimeFragmentBase and DialogResultListener, and
 * the progress callbacks do nothing once the fragment is no longer added.
 */
package jp.sytatro.walk.template.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.walk.LoginDialogAction
import dto.Me
import dto.PlayStoreSubscriptionLink
import dto.WalkProduct
import java.util.regex.Pattern
import app.ui.binding.PrimeRegisterBinding
import jp.sytatro.walk.template.core.domain.entity.PolicyInfo
import jp.sytatro.walk.template.core.domain.value.AccountRegisterType
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import app.model.AnalyticsEvent
import app.model.PolicyType
import app.model.RestoreRequest
import app.model.UserStatus
import res.R
import app.ui.DialogResultListener

class PrimeFragment : PrimeFragmentBase(), DialogResultListener {
    /**
     * Assigned in onCreateView, and every later use of the views depends on that assignment having
     * happened.
     */
    private var binding: PrimeRegisterBinding by autoClearedValue()

    private val viewModel: PrimeViewModel by viewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View {
        binding = PrimeRegisterBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        super.refreshContent()
        observeMe()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this screen from another one counts as another
        // view.
        logAnalyticsEvent(AnalyticsEvent.NamedScreenViewEvent.ScreenViewPremiumInvitation)
    }

    private fun observeMe() {
        // Bound to viewLifecycleOwner so updates stop with the view; the list must hold at least
        // one user, because first() throws on an empty list and only the first element is used.
        viewModel.meLiveData.observe(viewLifecycleOwner) { list ->
            val me = list.first()
            // Both buttons always switch together, so the two copies of the order button never
            // disagree.
            if (me.isPremium) {
                disableOrderButton(binding.secondRegisterButton.primeOrderButton)
                disableOrderButton(binding.firstRegisterButton.primeOrderButton)
                showCancelLink(me)
            } else {
                enableOrderButton(binding.secondRegisterButton.primeOrderButton)
                enableOrderButton(binding.firstRegisterButton.primeOrderButton)
                showRestoreLink(me)
            }
        }

        binding.valueText.setOnClickListener {
            startActivity(appNavigator.newWebIntent(WebUrl.FirstCallDoctorList))
        }
    }

    private fun enableOrderButton(view: TextView) {
        view.setBackgroundResource(R.drawable.prime_button_enabled)
        view.text = requireContext().getText(R.string.prime_order)
        view.isEnabled = true
        // Tapping the enabled button opens the terms-of-use policy screen rather than starting a
        // purchase from here.
        view.setOnClickListener {
            startActivity(appNavigator.newPolicyIntent(PolicyInfo(WebUrl.TermsOfService, PolicyType.WhenPrimeTermsOfUse)))
        }
    }

    private fun disableOrderButton(view: TextView) {
        view.setBackgroundResource(R.drawable.prime_button_disabled)
        view.text = requireContext().getText(R.string.prime_ordered)
        view.isEnabled = false
        // Clearing the listener also drops the one enableOrderButton set when the status flips
        // from non-premium to premium.
        view.setOnClickListener(null)
    }

    private fun showCancelLink(me: Me) {
        val restoreMessage = getString(R.string.prime_cancel)
        // Each key is a string resource whose text is searched for inside the message, and its
        // value decides what a tap on that text does.
        val linkedMessage: MutableMap<Int, Any> = hashMapOf()
        linkedMessage[R.string.prime_cancel] = PlayStoreSubscriptionLink()
        binding.footerText.text = createLinkedText(restoreMessage, linkedMessage, me)
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        binding.footerText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showRestoreLink(me: Me) {
        val restoreMessage = getString(R.string.prime_restore)
        val linkedMessage: MutableMap<Int, Any> = hashMapOf()
        // A WalkProduct value routes the tap to the guest check and endBilling branch of
        // createLinkedText.
        linkedMessage[R.string.prime_restore] = WalkProduct("thealthcare_premium", "subs")
        binding.footerText.text = createLinkedText(restoreMessage, linkedMessage, me)
        binding.footerText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun createLinkedText(
            message: String,
            linkedMessage: Map<Int, Any>,
            me: Me
    ): SpannableString {
        val spanString = SpannableString(message)

        for ((textKey, url) in linkedMessage) {
            // The resource text is used as a regex; because both callers map the message's own
            // resource, a text without regex metacharacters matches the whole message, from 0 to
            // its length.
            val pattern = Pattern.compile(getString(textKey))
            val matcher = pattern.matcher(message)
            var start = 0
            var end = 0
            // When nothing matches, start and end stay 0, so the span covers no characters and
            // nothing becomes clickable.
            if (matcher.find()) {
                start = matcher.start()
                end = matcher.end()
            }

            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Only the three types handled here react to a tap; a value of any other type
                    // makes the span do nothing.
                    when (url) {
                        is WebUrl -> startActivity(appNavigator.newWebIntent(url))
                        is WalkProduct -> {
                            // Guests are sent to account registration first, and every other
                            // status goes to endBilling in the base class.
                            when (me.registrationStatus) {
                                UserStatus.Guest -> appNavigator.showAccountRegister(
                                        findNavController(), AccountRegisterType.Account)
                                else -> endBilling()
                            }
                        }
                        is PlayStoreSubscriptionLink -> {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.url))
                            startActivity(intent)
                        }
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Forces an underline on top of the default link styling.
                    ds.isUnderlineText = true
                }
            }
            spanString.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return spanString
    }

    override fun showPurchaseState(billingFlow: RestoreRequest) {
    }

    override fun resetBilling() {
        // Callbacks can arrive after the fragment is detached, and returning early keeps them from
        // touching the binding.
        if (!isAdded) return
        binding.progressBar.show()
    }

    override fun hideLoading() {
        if (!isAdded) return
        binding.progressBar.hide()
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment starts; whatever the result, the content is refreshed on return.
     */
    private val signUpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        super.refreshContent()
    }

    override fun setResult(result: Result<Unit>) {
    }

    override fun onDismissState(dismissState: LoginDialogAction) {
        when (dismissState) {
            // Only SignUp opens the account registration page, and every other dismiss state is
            // ignored.
            LoginDialogAction.SignUp -> signUpLauncher.launch(appNavigator.newWebIntent(WebUrl.AccountRegistration))
            else -> {}
        }
    }
}
