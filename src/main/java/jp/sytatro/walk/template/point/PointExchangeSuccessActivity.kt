/*
 * Shows the result of a finished point exchange from values passed in its Intent, and offers a
 * share action, a tappable notice and a delayed in-app review prompt. newIntent writes three
 * extras under the same keys that showPointInfo reads back. onCreate inflates the layout, fills in
 * the action bar, the amounts and the notice, and initializes reviewHandler. onStart then
 * schedules the review request, so initialize runs before it on a new instance.
 */
package jp.sytatro.walk.template.point

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding2.ProfileBinding
import dto.PointExchangeType
import dto.PlayStoreSubscriptionLink
import java.text.NumberFormat
import java.util.regex.Pattern
import javax.inject.Inject
import jp.sytatro.walk.template.core.domain.value.WebUrl
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.AnalyticsEvent
import app.navigation.InAppReview
import app.navigation.Navigator

class PointExchangeSuccessActivity : PointExchangeSuccessActivityBase() {

    /**
     * These fields are lateinit. reviewHandler is used in onCreate, so injection must be complete
     * by then; appNavigator and snsShareHelper are used only on taps.
     */
    @Inject
    lateinit var appNavigator: Navigator

    @Inject
    lateinit var snsShareHelper: mission.MissionDetailDependencyOne
    @Inject
    lateinit var reviewHandler: InAppReview

    /**
     * The binding is inflated on first access, which is the setContentView call in onCreate; later
     * accesses reuse the same views.
     */
    private val binding by lazy {
        ProfileBinding.inflate(layoutInflater)
    }

    private fun buildClickableMessage(message: String, map: Map<Int, PlayStoreSubscriptionLink>): SpannableString {
        val ss = SpannableString(message)
        map.forEach { (stringRId, url) ->
            val m = Pattern.compile(getString(stringRId)).matcher(message)
            // If the pattern is not found, start and end stay 0 and the span covers no characters.
            var start = 0
            var end = 0
            if (m.find()) {
                start = m.start()
                end = m.end()
            }
            ss.setSpan(object : ClickableSpan() {
                // Every span opens the web intent for WebUrl.TPointHistory, whatever link value is
                // paired with its key.
                override fun onClick(textView: View) = startActivity(appNavigator.newWebIntent(WebUrl.TPointHistory))
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return ss
    }

    private fun requestReview() {
        lifecycleScope.launch {
            // The one-second wait runs in lifecycleScope, so the request is dropped if the
            // activity is destroyed first. Because onStart calls this method, each return to the
            // foreground schedules another request.
            delay(1000)
            reviewHandler.requestReview(this@PointExchangeSuccessActivity, PointExchangeType.PointExchange)
        }
    }

    private fun setupConfirmCenterText() {
        // The key is the same resource as the message, so the pattern is searched for in its own
        // text.
        val linkMap = hashMapOf(
            R.string.point_exchange_confirm_center_text to PlayStoreSubscriptionLink()
        )
        binding.email.apply {
            text = buildClickableMessage(getString(R.string.point_exchange_confirm_center_text), linkMap)
            // The view also has a plain click listener that opens a fixed page with ACTION_VIEW,
            // so any app that can handle the URI may show it.
            setOnClickListener {
                val uri = Uri.parse("https://mypage.tsite.jp/?hid=1")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }

    private fun showPointInfo() {
        intent?.let {
            // Missing extras read as 0. The current amount uses the default locale's grouping, so
            // 12345 shows as 12,345 in an English locale, while the acquired amount below has no
            // grouping.
            val extra = it.getLongExtra("CURRENT_MILE_AMOUNT", 0)
            binding.name.text = NumberFormat.getInstance().format(extra)
        }
        binding.subtitle.text = intent?.getLongExtra("ACQUIRED_T_POINT_AMOUNT", 0).toString()
        binding.footer.setOnClickListener {
            logEvent(AnalyticsEvent.ClickEvent.ClickShareButtonMile)
            // The extra is read at click time. If it is absent, the code is null and that null
            // goes into the format string.
            val referralCode = intent?.getStringExtra("REFERRAL_CODE")
            val message = resources.getString(R.string.profile_footer, referralCode)
            snsShareHelper.share(this, message)
        }
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowCustomEnabled(false)
            setDisplayShowTitleEnabled(true)
            setTitle(resources.getString(R.string.point_ex__success__actionbar__title))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupActionBar()
        showPointInfo()
        setupConfirmCenterText()
        reviewHandler.initialize(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in setupActionBar finishes this activity; it does not navigate to a
        // parent screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        requestReview()
    }

    companion object {

        /**
         * Building the Intent here keeps its extra keys the same as the ones read in
         * showPointInfo.
         */
        fun newIntent(
            context: Context,
            currentMileAmount: Long,
            acquiredTPointAmount: Long,
            referralCode: String
        ): Intent =
            Intent(context, PointExchangeSuccessActivity::class.java).apply {
                putExtra("CURRENT_MILE_AMOUNT", currentMileAmount)
                putExtra("ACQUIRED_T_POINT_AMOUNT", acquiredTPointAmount)
                putExtra("REFERRAL_CODE", referralCode)
            }

    }
}
