/*
 * Builds the rows of a Groupie-driven feed as one sealed family of data-binding items. Each
 * subclass returns a layout id, casts the generic binding to its own binding class in bind, and
 * fills views from the model it holds. Groupie's diff uses each item's isSameAs to decide identity
 * and equals, through the default content check, to decide whether a row changed. Those overrides
 * therefore decide whether a row is kept, rebound or replaced. BannerListItem nests a horizontal
 * snapping list of ItemCard rows and reports the banner under the snap position to a
 * BannerListener. The other rows forward clicks to callbacks passed in their constructors.
 */
package feed.items

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SimpleItemAnimator

import app.databinding.BannerRowBinding
import app.databinding.GroupItemBinding
import app.databinding.HeaderRowBinding
import app.databinding.ImageRowBinding
import app.databinding.ItemDetailBinding
import app.databinding.LinearRowBinding
import app.databinding.MessageRowBinding
import app.databinding.OfferRowBinding
import app.databinding.TextRowBinding

import app.display.dpToPx
import app.ui.ScrollNotifyMode
import app.ui.SnapPositionListener
import app.ui.SnapPositionScrollListener
import app.util.setVisible

import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

import com.bumptech.glide.Glide

import dialog.args.BannerListener
import dialog.args.CheckInBindingIds
import dialog.args.StringResIds


import dto.CheckInBanner

import content.CheckInListItem

import decoration.SpacingDecoration

/**
 * Every subclass's bind casts ViewDataBinding to the binding class that matches its getLayout id.
 * If a layout id and binding class disagree, the bind fails with a ClassCastException.
 */
sealed class FeedItem : BindableItem<ViewDataBinding>() {
    /**
     * One banner card in the nested horizontal list. isFullWidth is true only when the parent
     * BannerListItem holds exactly one banner.
     */
    class ItemCard(private val item: CheckInBanner, private val isFullWidth: Boolean, private val listener:
    BannerListener) : FeedItem() {
        override fun getLayout(): Int {
            return CheckInBindingIds.ITEM_CARD
        }

        fun bindCard(binding: TextRowBinding, position: Int) {
            // With several banners the card is narrower than the screen
            if (!isFullWidth) {
                val context = binding.root.context
                val layoutParams: ViewGroup.LayoutParams =
                    binding.root.getLayoutParams()
                // The width is the screen width in pixels minus 72.dpToPx(context), and it is
                // applied only in the narrowed case.
                val cardWidth = context.resources.displayMetrics.widthPixels - 72.dpToPx(context)
                layoutParams.width = cardWidth
                // Passing the same params object back through setLayoutParams makes the view
                // request a new layout with the changed width.
                binding.root.setLayoutParams(layoutParams)
            }
            binding.startText.setText(item.title)
            binding.endText.setText(item.body)
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse, which aborts this bind.
            binding.root.setBackgroundColor(Color.parseColor(item.backgroundColorCode))
            // Cards without a navigation target get no click handler; a recycled one is cleared.
            if (item.navigation != null) {
                binding.root.setOnClickListener { onCardClick(it)  }
            } else {
                binding.root.setOnClickListener(null)
            }
            // Glide loads the image asynchronously into rowIcon, and the request is tied to the
            // view's context.
            Glide.with(binding.root.context).load(item.imageUrl).
            into(binding.rowIcon)
        }

        /**
         * The clicked view is ignored, and the listener receives the whole banner this card holds.
         */
        private fun onCardClick(it: View?) {
            listener.onBannerClick(item)
        }

        /**
         * Identity is the banner title alone, so two banners with equal titles count as the same
         * card. Such a card is then rebound only if equals reports different content.
         */
        override fun isSameAs(other: Item<*>): Boolean {
            return if (other is ItemCard) {
                other.item.title == item.title
            } else false
        }

        /**
         * Content equality delegates to CheckInBanner's equals, and hashCode below is consistent
         * with it.
         */
        override fun equals(other: Any?): Boolean {
            return if (other == null || other !is ItemCard) false else
                other.item == item
        }

        override fun hashCode(): Int {
            return item.hashCode()
        }

        override fun bind(binding: ViewDataBinding, position: Int) {
            bindCard(binding as TextRowBinding, position)
        }

    }

    /**
     * A row that hosts the banner carousel. The nested RecyclerView's tag holds whichever
     * BannerListItem was bound to it last, so the long-lived scroll listener can find the current
     * data.
     */
    class BannerListItem(private val banners : List<CheckInBanner>, private val listener: BannerListener) : FeedItem() {
        override fun getLayout(): Int {
            return CheckInBindingIds.BANNER_LIST
        }

        fun bindBanners(binding: BannerRowBinding, position: Int) {
            val context = binding.root.context

            // Cards are rebuilt on every bind. A single banner yields a full-width card, while two
            // or more yield narrowed cards.
            val items: List<FeedItem> = banners.map { ItemCard(
                it, banners.size == 1, listener
            ) }
            val adapter = binding.bannerList.adapter
            // previous is read before the tag is overwritten, so the comparison below sees the row
            // that was bound to this view before.
            val previous = binding.bannerList.tag as? BannerListItem
            binding.bannerList.tag = this
            // When the nested list already has a GroupieAdapter, only the items are replaced, and
            // the first banner is reported only if the banners differ from the previous row's. The
            // setup in the else branch runs only when the list has no such adapter yet.
            if (adapter != null && adapter is GroupieAdapter) {
                adapter.update(items)
                // Rebinding with an equal banner list skips the callback. A different list, or a
                // view whose tag was null, reports banners[0].
                if (previous?.banners != banners && !banners.isEmpty()) listener.onBannerSelected(banners[0])
            } else {
                val calendarAdapter = GroupieAdapter()
                // Spacing is fixed at setup: 12 dp for two or more cards and 8 dp for one. Later
                // binds keep this decoration even if the count changes.
                val spacingDp = if (items.size > 1) 12 else 8
                binding.bannerList.addItemDecoration(SpacingDecoration(spacingDp.dpToPx(context), spacingDp.dpToPx(context)))
                binding.bannerList.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
                binding.bannerList.setAdapter(calendarAdapter)

                (binding.bannerList.getItemAnimator() as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
                // The fling listener must be cleared first, because
                // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when an
                // OnFlingListener is already set.
                binding.bannerList.setOnFlingListener(null);
                val snapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(binding.bannerList)
                val notifyMode = ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE
                // Reports the banner that settled under the snap position
                val pageTransformerListener: SnapPositionListener =
                    object : SnapPositionListener {
                        override fun onPageSelected(position: Int) {
                            // Positions at or past the end of the list are ignored. The row item
                            // currently bound to this list supplies the banners and listener.
                            val current = binding.bannerList.tag as? BannerListItem ?: this@BannerListItem
                            if (current.banners.size > position) {
                                val banner = current.banners[position]
                                current.listener.onBannerSelected(banner)
                            }
                        }
                    }
                val scrollListener =
                    SnapPositionScrollListener(
                        snapHelper,
                        notifyMode,
                        pageTransformerListener
                    )
                binding.bannerList.addOnScrollListener(scrollListener)
                calendarAdapter.update(items)
                // An empty banner list reports nothing on the first setup, just as in the update
                // branch.
                if(!banners.isEmpty()) listener.onBannerSelected(banners[0])
            }
        }
        /**
         * Any two BannerListItems with the same number of banners count as the same row. A changed
         * list of equal length is rebound in place, and equals decides whether that rebind
         * happens.
         */
        override fun isSameAs(other: Item<*>): Boolean {
            return other is BannerListItem && other.banners.size == banners.size
        }

        override fun equals(other: Any?): Boolean {
            return if (other == null || other !is BannerListItem) false else
                other.banners == banners
        }

        override fun hashCode(): Int {
            return banners.hashCode()
        }

        override fun bind(binding: ViewDataBinding, position: Int) {
            bindBanners(binding as BannerRowBinding, position)
        }

    }

    /**
     * equals and hashCode use only message, so a new title with the same message is treated as
     * unchanged content and is not rebound.
     */
    class MessageItem(private val message: String, private val title: String) : FeedItem() {
        override fun getLayout(): Int {
            return CheckInBindingIds.MESSAGE
        }

        fun bindMessage(binding: MessageRowBinding, position: Int) {
            binding.messageText.setText(message)
            binding.titleText.setText(title)
        }

        override fun equals(other: Any?): Boolean {
            return if (other == null || other !is MessageItem)
                false else other.message == message
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun bind(binding: ViewDataBinding, position: Int) {
            bindMessage(binding as MessageRowBinding, position)
        }

        /**
         * With a fixed id of 0, Groupie's default isSameAs, which compares view type and id,
         * matches any MessageItem against any other.
         */
        override fun getId(): Long {
            return 0L
        }

    }

    class HeaderItem(private val name: String) : FeedItem() {
        override fun getLayout(): Int {
            return CheckInBindingIds.HEADER
        }

        fun bindHeader(binding: HeaderRowBinding, position: Int) {
            binding.nameText.setText(name)
        }

        override fun equals(other: Any?): Boolean {
            return if (other == null || other !is HeaderItem)
                false else other.name == name
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun bind(binding: ViewDataBinding, position: Int) {
            bindHeader(binding as HeaderRowBinding, position)
        }

        /**
         * Like MessageItem, every HeaderItem shares id 0. The different layout ids keep headers
         * and messages from matching each other.
         */
        override fun getId(): Long {
            return 0
        }
    }

    /**
     * When enabled, the row shows the enabled label and hides the icon. When disabled, it shows
     * the disabled label and a clickable icon that invokes onClickIconListener.
     */
    class IconActionItem(private val enabled : Boolean, private val onClickIconListener: () -> Unit) : FeedItem() {
        override fun getLayout(): Int {
            return CheckInBindingIds.ICON_ACTION
        }

        fun bindIcon(binding: ImageRowBinding, position: Int) {
            val resources = binding.root.context.resources
            binding.rowLabel.setText(if(enabled) resources.getString(StringResIds.enabled_label)  else resources.getString(StringResIds.disabled_label))
            if(enabled) {
                binding.rowIcon.visibility = View.GONE
            } else {
                binding.rowIcon.visibility = View.VISIBLE
                binding.rowIcon.setOnClickListener { onIconClick(it) }
            }
        }

        private fun onIconClick(it: View?) {
            onClickIconListener.invoke()
        }

        override fun equals(other: Any?): Boolean {
            return if (other == null || other !is IconActionItem)
                false else other.enabled == enabled
        }

        override fun hashCode(): Int {
            return enabled.hashCode()
        }

        /**
         * Both identity and content depend only on enabled, so toggling it makes the diff replace
         * the row instead of rebinding it.
         */
        override fun isSameAs(other: Item<*>): Boolean {
            return other is IconActionItem && other.enabled == enabled
        }

        override fun bind(binding: ViewDataBinding, position: Int) {
            bindIcon(binding as ImageRowBinding, position)
        }
    }

    /**
     * equals is not overridden, so content equality is reference identity and a fresh instance
     * counts as changed on each update. The fixed id 1 keeps its identity stable, so the row is
     * rebound rather than replaced.
     */
    class ActionButtonItem(private val listener: () -> Unit) : FeedItem() {
        override fun getLayout(): Int {
            return CheckInBindingIds.ACTION_BUTTON
        }

        fun bindButton(binding: LinearRowBinding, position: Int) {
            // The click handler is set on every bind, so the current listener is the one this item
            // holds.
            binding.rowLayout.setOnClickListener { onButtonClick(it) }
        }

        private fun onButtonClick(it: View?) {
            listener.invoke()
        }

        override fun getId(): Long {
            return 1L
        }

        override fun bind(binding: ViewDataBinding, position: Int) {
            bindButton(binding as LinearRowBinding, position )
        }

    }

    /**
     * Identity is the spot id, while content compares the whole promotion. A promotion with the
     * same spot but other details is rebound in place.
     */
    class PromoItem(private val item: CheckInListItem.Promotion) : FeedItem() {
        override fun getLayout(): Int {
            return CheckInBindingIds.PROMO
        }

        fun bindPromo(binding: ItemDetailBinding, position: Int) {
            Glide.with(binding.root.context)
                .load(item.spot.iconImage).into(binding.icon)
            binding.valueText.setText(item.spot.name)
            binding.secondLabel.setText(item.spot.address)
        }

        override fun equals(other: Any?): Boolean {
            return if (other == null || other !is PromoItem)
                false else other.item == item
        }

        override fun hashCode(): Int {
            return item.hashCode()
        }
        override fun isSameAs(other: Item<*>): Boolean {
            // Two promotions with the same spot.id but different other fields count as the same
            // row with changed content.
            return other is PromoItem && other.item.spot.id == item.spot.id
        }

        override fun bind(binding: ViewDataBinding, position: Int) {
            bindPromo(binding as ItemDetailBinding, position)
        }

    }

    /**
     * Identity is keyed on mile.id, and a tap on the card passes the held item back to the
     * listener.
     */
    class OfferItem(private val item: CheckInListItem.Spot.Mile, private val listener: (CheckInListItem.Spot.Mile) -> Unit) : FeedItem() {
        override fun getLayout(): Int {
            return CheckInBindingIds.OFFER
        }

        fun bindOffer(binding: OfferRowBinding, position: Int) {
            Glide.with(binding.root.context)
                .load(item.mile.iconImage).into(binding.image)
            binding.nameText.setText(item.mile.name)
            binding.addressText.setText(item.mile.address)
            binding.icDoubleMiles.setVisible( item.mile.doubleMiles)
            binding.card.setOnClickListener { onOfferClick(it) }
        }

        private fun onOfferClick(it: View?) {
            listener.invoke(item)
        }

        override fun equals(other: Any?): Boolean {
            return if (other == null || other !is OfferItem)
                false else other.item == item
        }

        override fun hashCode(): Int {
            return item.hashCode()
        }

        override fun isSameAs(other: Item<*>): Boolean {
            // An offer whose mile fields change but whose id stays the same is rebound rather than
            // removed and re-inserted.
            return other is OfferItem && other.item.mile.id == item.mile.id
        }

        override fun bind(binding: ViewDataBinding, position: Int) {
            bindOffer(binding as OfferRowBinding, position)
        }
    }

    /**
     * Fills the icon, name, address and two distance texts from item.spot, and toggles a badge by
     * isDoubleMilesSpot. Its identity is spot.id, as in PromoItem.
     */
    class ProductItem(private val item: CheckInListItem.Service) : FeedItem() {
        fun bindProduct(binding: GroupItemBinding, position: Int) {
            Glide.with(binding.root.context)
                .load(item.spot.iconImage).into(binding.iconView)
            binding.primaryText.setText(item.spot.name)
            binding.secondaryText.setText(item.spot.address)
            binding.valueText.setText(item.spot.distanceText)
            // captionText is filled by getLocalizedDistance using the row's context, separately
            // from the distanceText shown in valueText.
            binding.captionText.setText(item.spot.getLocalizedDistance(binding.root.context))
            binding.badgeIcon.setVisible( item.spot.isDoubleMilesSpot)
        }


        override fun getLayout(): Int {
            return CheckInBindingIds.PRODUCT
        }

        override fun equals(other: Any?): Boolean {
            return if (other == null || other !is ProductItem) false else
                other.item == item
        }

        override fun hashCode(): Int {
            return item.hashCode()
        }

        override fun isSameAs(other: Item<*>): Boolean {
            // The identity key matches PromoItem's, but PromoItem and ProductItem still never
            // match each other, because the is-check requires the same class.
            return other is ProductItem && other.item.spot.id == item.spot.id
        }

        override fun bind(binding: ViewDataBinding, position: Int) {
            bindProduct(binding as GroupItemBinding, position)
        }
    }


}
