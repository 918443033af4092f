/*
 * Shows a coupon's terms of use in a single text view. The factory packs the navigation args into
 * the fragment's arguments bundle, and navArgs reads them back. onCreateView inflates the binding,
 * and onViewCreated then copies the coupon's termsOfUse into the text view. setResult does nothing
 * here.
 */
package jp.sytatro.walk.template.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import binding.TextBinding
import app.coupon.nav.CouponTermsOfUseFragmentArgs
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue

class CouponTermsOfUseFragment : BaseCouponTermsOfUseFragment() {

    companion object CouponTermsFactory {
        fun newInstance(args: CouponTermsOfUseFragmentArgs): Fragment {
            return CouponTermsOfUseFragment().apply {
                arguments = args.toBundle()
            }
        }
    }

    private var binding by autoClearedValue<TextBinding>()

    val args by navArgs<CouponTermsOfUseFragmentArgs>()

    /**
     * The binding is assigned in onCreateView, so this must run after it; calling it from
     * onViewCreated keeps that order.
     */
    private fun bindContent() {
        binding.textView.text = args.couponSource.coupon.termsOfUse
    }

    override fun setResult(result: Result<Unit>) = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TextBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }
}
