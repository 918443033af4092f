/*
 * Displays one coupon taken from the couponSource navigation argument: a one-time badge, the
 * description and a validity period. The dates are formatted with a pattern from string resources.
 * The binding is inflated in onCreateView and filled in onViewCreated, so bindCoupon relies on
 * that order. Clicks on the action button go to the parent fragment, but only if that parent
 * implements Listener, which onAttach checks. setResult is an empty override.
 */
package jp.sytatro.walk.template.coupon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import binding.FragmentCouponDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import org.threeten.bp.format.DateTimeFormatter
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import app.coupon.nav.CouponDetailFragmentArgs
import app.coupon.nav.CouponStringResources

@AndroidEntryPoint
class CouponDetailFragment : BaseCouponDetailFragment() {

    interface Listener {
        fun onDetailClicked()
    }

    private var listener: Listener? = null

    companion object {
        fun newInstance(args: CouponDetailFragmentArgs): Fragment =
            CouponDetailFragment().apply {
                arguments = args.toBundle()
            }
    }

    private var binding: FragmentCouponDetailBinding by autoClearedValue()

    val args: CouponDetailFragmentArgs by navArgs()

    private fun bindCoupon() {
        val coupon = args.couponSource.coupon
        binding.oneTimeBadge.visibility = if (coupon.oneTime) {
            View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the badge's space reserved.
            View.INVISIBLE
        }
        binding.descriptionText.text = coupon.description

        // A null startsAt or endsAt stays null here, and a new formatter is built from the
        // resource pattern for each date.
        val startsAt = coupon.startsAt
            ?.format(
                DateTimeFormatter.ofPattern(
                    requireContext().resources.getString(
                        CouponStringResources.dateFormat
                    )
                )
            )

        val endsAt = coupon.endsAt
            ?.format(
                DateTimeFormatter.ofPattern(
                    requireContext().resources.getString(
                        CouponStringResources.dateFormat
                    )
                )
            )

        // The period is hidden only when both dates are absent or blank. If only endsAt is set,
        // for example, validPeriod is filled with an empty string for the start and the formatted
        // end date.
        if (startsAt.orEmpty().isBlank() &&
            endsAt
                .orEmpty().isBlank()
        ) {
            binding.periodText.visibility = View.GONE
        } else {
            binding.periodText.visibility = View.VISIBLE
            binding.periodText.text = resources
                .getString(
                    CouponStringResources.validPeriod,
                    startsAt
                        .orEmpty(),
                    endsAt.orEmpty()
                )
        }

        binding.actionButton.setOnClickListener {
            // If no listener was found in onAttach, the click does nothing.
            listener?.onDetailClicked()
        }
    }

    override fun setResult(result: Result<Unit>) {
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        bindCoupon()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the parent fragment implements Listener; otherwise it stays
        // null.
        if (parentFragment is Listener) {
            listener = parentFragment as? Listener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here so that bindCoupon, called later from onViewCreated, can
        // use it.
        binding = FragmentCouponDetailBinding.inflate(inflater)
        return binding.root
    }
}
