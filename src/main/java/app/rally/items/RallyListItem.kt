/*
 * Provides a Groupie grid cell for a rally sheet. The cell shows the sheet's thumbnail and is
 * tappable only once the sheet is finished, while unfinished sheets show a placeholder drawable.
 * Cells match by sheet id and are equal when the whole RallyList is equal.
 */
package app.rally.items

import androidx.databinding.ViewDataBinding
import app.databinding4.ShapeImageBinding
import app.navigation.args.DrawableRes
import app.navigation.args.LayoutIds
import com.bumptech.glide.Glide
import com.xwray.groupie.Item
import dto.RallyList
import com.xwray.groupie.databinding.BindableItem

sealed class RallyListItem : BindableItem<ViewDataBinding>() {

    class RallyGridItem(
        private val rallyListData: RallyList,
        private val rallyGridClickListener: (RallyList) -> Unit
    ) : RallyListItem() {

        override fun getLayout(): Int = LayoutIds.itemRallyGrid

        override fun isSameAs(other: Item<*>): Boolean =
            other is RallyGridItem && other.rallyListData.rallySheet.id == rallyListData.rallySheet.id

        override fun bind(binding: ViewDataBinding, position: Int) {
            bind(binding as ShapeImageBinding, position)
        }

        fun bind(binding: ShapeImageBinding, position: Int) {
            // Clearing the drawable first stops a recycled cell from briefly showing a previous
            // sheet's image.
            binding.image.setImageDrawable(null)
            if (rallyListData.finished) {
                binding.container.isClickable = true
                Glide.with(binding.root.context)
                    .load(rallyListData.rallySheet.thumbnailImage)
                    .centerCrop()
                    .into(binding.image)
                binding.root.setOnClickListener {
                    rallyGridClickListener.invoke(rallyListData)
                }
            } else {
                binding.container.isClickable = false
                binding.root.setOnClickListener(null)
                // Clearing the Glide request cancels any load still pending for this view, so an
                // earlier thumbnail cannot replace the placeholder afterwards. The listener is
                // also removed so taps do nothing.
                Glide.with(binding.root.context).clear(binding.image)
                binding.image.setImageResource(DrawableRes.rallyGridPlaceholder)
            }
        }

        override fun equals(other: Any?): Boolean =
            other != null && other is RallyGridItem &&
                    other.rallyListData == rallyListData

        override fun hashCode(): Int {
            return rallyListData.hashCode()
        }
    }
}
