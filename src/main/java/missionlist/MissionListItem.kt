/*
 * Groupie rows for the mission list: one row per mission and a row for the offer wall. Mission
 * rows use the whole mission for content equality and its id for identity. They set every view's
 * text and visibility on each bind because row views are reused. The offer-wall row carries no
 * data, so every instance counts as the same row with the same content. Taps go to lambdas
 * supplied by the caller.
 */
package missionlist

import android.view.View
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import app.model.DisplayMode
import dto.Mission
import dto.Reward
import jp.sytatro.walk.template.mission.databinding.ItemMissionListAdvertisementBinding
import jp.sytatro.walk.template.mission.databinding.ItemMissionListBinding
import missionres.StringIds
import org.threeten.bp.format.DateTimeFormatter
import xp.MissionLayouts

/**
 * Rows of the mission list: one per mission, and the offer-wall row.
 */
sealed class MissionListItem : BindableItem<ViewDataBinding>() {

    /**
     * A mission: thumbnail, title (text, image or both, as its display mode says), period, reward
     * and, once answered, the result. A tap hands the mission to the listener.
     */
    class MissionRow(
        private val mission: Mission,
        private val onClick: (Mission) -> Unit,
    ) : MissionListItem() {

        override fun equals(other: Any?): Boolean = other is MissionRow && other.mission == mission

        override fun hashCode(): Int = mission.hashCode()

        override fun getLayout(): Int = MissionLayouts.ITEM_MISSION_LIST

        override fun isSameAs(other: Item<*>): Boolean = other is MissionRow && other.mission.id == mission.id

        override fun bind(binding: ViewDataBinding, position: Int) {
            // The override casts to this row's binding and hands off to the typed overload below;
            // a different binding type throws.
            bind(binding as ItemMissionListBinding)
        }

        private fun bind(binding: ItemMissionListBinding) {
            val context = binding.root.context
            Glide.with(context).load(mission.thumbnailImageUrl).into(binding.thumbnailImage)

            binding.titleText.text = mission.title
            // Same rules as the detail header: ImageOnly or a null title hides the text, and
            // TextOnly or a null image URL hides the image.
            binding.titleText.visibility =
                if (mission.titleFormat == DisplayMode.ImageOnly || mission.title == null) View.GONE else View.VISIBLE
            binding.titleImage.visibility =
                if (mission.titleFormat == DisplayMode.TextOnly || mission.titleImageUrl == null) View.GONE else View.VISIBLE
            mission.titleImageUrl?.let { Glide.with(context).load(it).into(binding.titleImage) }

            val period = mission.availablePeriod
            if (period == null) {
                binding.periodText.visibility = View.GONE
            } else {
                val formatter = DateTimeFormatter.ofPattern(context.getString(StringIds.missionDatePattern))
                binding.periodText.visibility = View.VISIBLE
                binding.periodText.text = context.getString(
                    StringIds.missionPeriodFormat, period.startsAt.format(formatter), period.endsAt.format(formatter)
                )
            }

            // Miles show the amount through a format string, a coupon shows a fixed text, and no
            // reward leaves an empty, hidden view.
            binding.rewardText.text = when (val reward = mission.reward) {
                is Reward.Mile -> context.getString(StringIds.missionRewardMilesFormat, reward.amount)
                is Reward.Coupon -> context.getString(StringIds.missionRewardCoupon)
                null -> null
            }
            binding.rewardText.visibility = if (mission.reward == null) View.GONE else View.VISIBLE

            // Only an answered mission has a submission; its correct flag is null for a questionnaire.
            val submission = mission.submission
            binding.statusText.visibility = if (submission == null) View.GONE else View.VISIBLE
            // Example: true shows the correct text and false the incorrect text; null shows the
            // answered text, which is also set when there is no submission, though the view is
            // then gone.
            binding.statusText.text = when (submission?.correct) {
                true -> context.getString(StringIds.missionCorrect)
                false -> context.getString(StringIds.missionIncorrect)
                null -> context.getString(StringIds.missionAnswered)
            }

            // The whole row is the tap target and passes the mission as bound.
            binding.root.setOnClickListener { onClick(mission) }
        }
    }

    /**
     * The offer-wall row; a tap calls the listener.
     */
    class RetryRow(
        private val onClick: () -> Unit,
    ) : MissionListItem() {

        override fun getLayout(): Int = MissionLayouts.ITEM_MISSION_LIST_ADVERTISEMENT

        override fun isSameAs(other: Item<*>): Boolean = other is RetryRow

        /**
         * With no data to compare, content is always equal, so an update never rebinds this row.
         */
        override fun hasSameContentAs(other: Item<*>): Boolean = true

        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as ItemMissionListAdvertisementBinding).root.setOnClickListener { onClick() }
        }
    }
}
