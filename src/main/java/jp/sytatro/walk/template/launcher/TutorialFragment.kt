/*
 * Shows the welcome tutorial page. It inflates an image-and-text layout and restyles a fixed
 * stretch of the title text. Tapping the caption opens the terms-of-service policy screen, and a
 * welcome screen view is logged on every resume. The binding is auto-cleared, so it is only usable
 * while the view exists.
 */
package jp.sytatro.walk.template.launcher

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import jp.sytatro.walk.template.core.domain.entity.PolicyInfo
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue

import app.model.AnalyticsEvent
import app.model.PolicyType

import app.dialog.args.LayoutResIds
import app.dialog.args.MiscResIds
import app.dialog.args.TextResIds

import app.ui.binding2.ImageTextBinding

class TutorialFragment : TutorialFragmentBase() {

    private var binding: ImageTextBinding by autoClearedValue()

    private fun setupExcuseText() {
        val excuseText = getText(TextResIds.fourthRes)
        // Because `until` excludes 119, range.last is 118, and setSpan's end is exclusive, so both
        // spans cover indices 91 to 117; text shorter than 118 characters makes setSpan throw
        // IndexOutOfBoundsException.
        val range = 91 until 119
        val spannable = SpannableString(excuseText)
        spannable.setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(LayoutResIds.resId)), range.first, range.last, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), MiscResIds.resId)), range.first, range.last, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.title.text = spannable
    }

    private fun setupClickListeners() {
        binding.caption.setOnClickListener {
            val policyInfo = PolicyInfo(
                WebUrl.TermsOfService,
                PolicyType.WhenInitialTermsOfUse
            )
            startActivity(appNavigator.newPolicyIntent(policyInfo))
        }
    }

    /**
     * Any result handed in is discarded, so neither success nor failure changes this page.
     */
    override fun setResult(result: Result<Unit>) {
        // ignore
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImageTextBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logAnalyticsEvent(AnalyticsEvent.NamedScreenViewEvent.ScreenViewWelcome)
    }

    /**
     * Both setup steps use binding, so they must run after onCreateView has assigned it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupExcuseText()
    }
}
