/*
 * Shows a coupon as a Groupie list row through data binding: bind casts the generic binding to
 * GuidelineBinding, then loads the banner with Glide, writes the validity period and label, and
 * wires a click that hands the coupon to the supplied ClickCallback. equals and hashCode compare
 * the whole coupon, while isSameAs compares only ids, so a coupon whose fields change but whose id
 * stays the same counts as the same row with new content.
 */
package app.coupon.ui

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.ViewDataBinding
import callback.ClickCallback
import com.bumptech.glide.Glide
import binding.GuidelineBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import dto.Coupon
import app.coupon.nav.CouponLayoutIds
import app.coupon.nav.CouponStringResources
import org.threeten.bp.format.DateTimeFormatter

sealed class CouponListItem : BindableItem<ViewDataBinding>() {
    class CouponItem(private val coupon: Coupon, private val listener: ClickCallback) : CouponListItem() {

        private fun invokeListener(view: View) {
            listener.invoke(coupon)
        }

        public override fun equals(other: Any?): Boolean {
            return other != null && other is CouponItem && other.coupon == coupon
        }

        public override fun hashCode(): Int {
            return coupon.hashCode()
        }

        public override fun getLayout(): Int {
            return CouponLayoutIds.couponItem
        }

        public override fun isSameAs(other: Item<*>): Boolean {
            return if (other is CouponItem) {
                other.coupon.id == coupon.id
            } else false
        }

        public override fun bind(binding: ViewDataBinding, i: Int) {
            // The cast throws ClassCastException unless the layout from getLayout produces a
            // GuidelineBinding.
            bindItem(binding as GuidelineBinding, i)
        }

        /**
         * CheckResult is suppressed because the target returned by Glide's into is not used.
         */
        @SuppressLint("CheckResult")
        fun bindItem(binding: GuidelineBinding, i: Int) {
            val context = binding.root.context
            Glide.with(context)
                    .load(coupon.bannerImageUrl)
                    .into(binding.badgeImage)
            // A null date becomes "", so with only endsAt set the text reads " - " followed by the
            // formatted end date.
            val startsAt: String = coupon.startsAt?.format(DateTimeFormatter.ofPattern(context.resources.getString(CouponStringResources.couponDatePattern)))
                    ?: ""
            val endsAt: String = coupon.endsAt?.format(DateTimeFormatter.ofPattern(context.resources.getString(CouponStringResources.couponDatePattern)))
                    ?: ""
            // the period is hidden only when both dates are blank
            if (startsAt.isNotBlank() || endsAt.isNotBlank()) {
                binding.valueText.visibility = View.VISIBLE
                binding.valueText.text = String.format("%s - %s", startsAt, endsAt)
            } else {
                binding.valueText.visibility = View.GONE
            }
            // One-time coupons get the notice string on its own line above the description.
            val labelText = if (coupon.oneTime)
                "${context.getString(CouponStringResources.oneTimeNotice)}\n${coupon.description}"
            else coupon.description
            binding.labelText.text = labelText
            // The click passes the coupon, not the clicked view, to the callback.
            binding.root.setOnClickListener { v: View -> invokeListener(v) }
        }
    }
}
