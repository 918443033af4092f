/*
 * Defines the Groupie rows of a rally check-point list: a simple check-point row, a
 * navigation-aware check-point row, a header showing a sheet title image, and an empty spacer.
 * Each row overrides the untyped bind to cast the ViewDataBinding to its own generated binding
 * class, then fills it in a typed overload, so the layout from getLayout must inflate that binding
 * or the cast throws. Check-point rows load the bonus image with Glide, show name, description and
 * a locale-formatted step count, and pass their WalkNavigation to the supplied click callback.
 * isSameAs matches rows by a key (step or sheet name), while equals compares the whole data, which
 * lets list diffing tell a moved row from a changed one.
 */
package app.rally.items

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import app.databinding4.IconBaseBinding
import app.databinding4.MileBaseBinding
import app.databinding4.StatusBaseBinding
import app.model.ItemStatus
import app.navigation.args.LayoutIds
import app.navigation.args.RallyStrings
import com.bumptech.glide.Glide
import com.xwray.groupie.Item
import dto.CheckPoint
import dto.WalkNavigation
import com.xwray.groupie.databinding.BindableItem
import java.text.NumberFormat
import rally.model.RallyDetailHeaderData

sealed class CheckPointItem : BindableItem<ViewDataBinding>() {

    class CheckPointSimpleItem(
        private val checkPoint: CheckPoint,
        private val linkData: WalkNavigation?,
        private val navigationClickListener: (WalkNavigation?) -> Unit
    ) : CheckPointItem() {

        override fun getLayout(): Int = LayoutIds.itemCheckPoint

        /**
         * Identity is the step number alone, so two check points with the same step count as the
         * same row even if their other fields differ.
         */
        override fun isSameAs(other: Item<*>): Boolean =
            other is CheckPointSimpleItem && other.checkPoint.step == checkPoint.step

        override fun bind(binding: ViewDataBinding, position: Int) {
            bind(binding as MileBaseBinding, position)
        }

        fun bind(binding: MileBaseBinding, position: Int) {
            val context = binding.root.context
            Glide.with(context)
                .load(checkPoint.modalBonusImageUrl)
                .into(binding.iconView)
            binding.subtitleText.text = checkPoint.name
            binding.titleText.text = checkPoint.description
            // NumberFormat uses the default locale, so a step of 12345 appears as 12,345 in an
            // English locale before it is placed into the step-count string.
            binding.valueText.text =
                context.getString(RallyStrings.checkPointStepCount, NumberFormat.getInstance().format(checkPoint.step))

            // The link label only appears and responds to taps when navigation data exists. The
            // else branch hides it so a recycled view does not keep an older row's visibility.
            if (linkData != null) {
                binding.statusText.isVisible = true
                binding.statusText.setOnClickListener {
                    navigationClickListener.invoke(linkData)
                }
            } else {
                binding.statusText.isVisible = false
            }
        }

        /**
         * Content equality covers the whole CheckPoint, so any field change triggers a rebind of
         * the row that was matched by step.
         */
        override fun equals(other: Any?): Boolean =
            other != null && other is CheckPointSimpleItem &&
                    other.checkPoint == checkPoint

        override fun hashCode(): Int {
            return checkPoint.hashCode()
        }
    }

    class CheckPointNavItem(
        private val checkPoint: CheckPoint,
        private val linkData: WalkNavigation?,
        private val navigationClickListener: (WalkNavigation?) -> Unit
    ) : CheckPointItem() {

        override fun getLayout(): Int = LayoutIds.itemCheckPoint

        override fun isSameAs(other: Item<*>): Boolean =
            other is CheckPointNavItem && other.checkPoint.step == checkPoint.step

        override fun bind(binding: ViewDataBinding, position: Int) {
            bind(binding as MileBaseBinding, position)
        }

        fun bind(binding: MileBaseBinding, position: Int) {
            val context = binding.root.context
            Glide.with(context)
                .load(checkPoint.modalBonusImageUrl)
                .into(binding.iconView)
            // Only checked or skipped points reveal their name and description, and other points
            // get empty text. For checked or skipped points the separator becomes invisible but
            // keeps its layout space.
            val isChecked = isCheckedOrSkipped()
            binding.separator.isInvisible = isChecked
            binding.subtitleText.text = if (isChecked) checkPoint.name else ""
            binding.titleText.text = if (isChecked) checkPoint.description else ""
            binding.valueText.text =
                context.getString(RallyStrings.checkPointStepCount, NumberFormat.getInstance().format(checkPoint.step))

            val responder = binding.statusText
            // Example: a Checked point with a link shows the link title and passes that link on
            // tap. The same point in any other state, or any point without a link, hides the
            // label.
            when {
                linkData == null -> {
                    responder.isVisible = false
                }
                !isChecked -> {
                    responder.isVisible = false
                }
                else -> {
                    responder.isVisible = true
                    responder.text = linkData.title
                    responder.setOnClickListener {
                        navigationClickListener.invoke(linkData)
                    }
                }
            }
        }

        private fun isCheckedOrSkipped(): Boolean {
            return checkPoint.state == ItemStatus.Checked || checkPoint.state == ItemStatus.Skipped
        }

        override fun equals(other: Any?): Boolean =
            other != null && other is CheckPointNavItem &&
                    other.checkPoint == checkPoint

        override fun hashCode(): Int {
            return checkPoint.hashCode()
        }
    }

    class RallyDetailHeaderItem(
        private val rallyDetailHeaderData: RallyDetailHeaderData
    ) : CheckPointItem() {

        override fun getLayout(): Int = LayoutIds.itemRallyDetailHeader

        /**
         * Header rows match by sheet name, and binding only loads the sheet title image.
         */
        override fun isSameAs(other: Item<*>): Boolean =
            other is RallyDetailHeaderItem && other.rallyDetailHeaderData.sheetName == rallyDetailHeaderData.sheetName

        override fun bind(binding: ViewDataBinding, position: Int) {
            bind(binding as StatusBaseBinding, position)
        }

        fun bind(binding: StatusBaseBinding, position: Int) {
            Glide.with(binding.root.context)
                .load(rallyDetailHeaderData.sheetTitleImageUrl)
                .into(binding.iconView)
        }

        override fun equals(other: Any?): Boolean =
            other != null && other is RallyDetailHeaderItem &&
                    other.rallyDetailHeaderData == rallyDetailHeaderData

        override fun hashCode(): Int {
            return rallyDetailHeaderData.hashCode()
        }
    }

    class CheckPointSpacerItem() : CheckPointItem() {

        override fun getLayout(): Int = LayoutIds.itemCheckPointSpacer

        /**
         * A constant id gives the spacer a stable identity. Its bind does nothing because the
         * layout needs no data.
         */
        override fun getId(): Long = 1

        override fun bind(binding: ViewDataBinding, position: Int) {
            bind(binding as IconBaseBinding, position)
        }

        fun bind(binding: IconBaseBinding, position: Int) {
        }
    }
}
