/*
 * Groupie rows for the mission detail screen, one subclass per row kind, each naming its layout
 * and casting the shared ViewDataBinding to that layout's binding class in bind. Every row
 * compares its whole wrapped model in equals and hashCode, which Groupie's default content check
 * uses to decide whether to rebind. isSameAs compares only the model's id, so an updated model
 * keeps its row. Clicks are passed to lambdas from the caller; the rows keep no state besides the
 * model and those callbacks.
 */
package mission.items

import android.view.View
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import app.model.DisplayMode
import dto.MissionOption
import dto.OfferItem
import dto.Reward
import dto.TaskAnswer
import dto.WalkNavigation
import jp.sytatro.walk.template.mission.databinding.ItemMissionDetailChoiceBinding
import jp.sytatro.walk.template.mission.databinding.ItemMissionDetailChoiceItemBinding
import jp.sytatro.walk.template.mission.databinding.ItemMissionDetailChoiceResultBinding
import jp.sytatro.walk.template.mission.databinding.ItemMissionDetailDescriptionBinding
import jp.sytatro.walk.template.mission.databinding.ItemMissionDetailDescriptionResultBinding
import jp.sytatro.walk.template.mission.databinding.ItemMissionDetailHeaderBinding
import jp.sytatro.walk.template.mission.databinding.ItemMissionDetailSubmitBinding
import missionres.StringIds
import org.threeten.bp.format.DateTimeFormatter
import xp.MissionLayouts

/**
 * Rows of the mission detail. Before answering: header, description with the prior consent, one
 * row per option and the submit button; after answering: header, result text with sharing, the
 * answer given, and the navigation and video-reward buttons.
 */
sealed class MissionItem : BindableItem<ViewDataBinding>() {

    /**
     * Banner, title, period and reward of the mission, before or after answering.
     */
    class RewardItem(private val item: OfferItem) : MissionItem() {

        /**
         * Equality over the whole offer lets Groupie rebind the header whenever any offer field
         * changes.
         */
        override fun equals(other: Any?): Boolean = other is RewardItem && other.item == item

        override fun hashCode(): Int = item.hashCode()

        override fun getLayout(): Int = MissionLayouts.ITEM_MISSION_DETAIL_HEADER

        /**
         * Matching by id lets an offer whose fields changed be shown as an update of this row
         * instead of a removal and an insertion.
         */
        override fun isSameAs(other: Item<*>): Boolean = other is RewardItem && other.item.id == item.id

        override fun bind(binding: ViewDataBinding, position: Int) {
            // If getLayout and this cast name different layouts, binding throws a
            // ClassCastException.
            val b = binding as ItemMissionDetailHeaderBinding
            val context = b.root.context
            // After answering, a banner made for the result replaces the offer's banner when there is one.
            val bannerUrl = when (item) {
                is OfferItem.Offer -> item.bannerImageUrl
                is OfferItem.OfferResult -> item.customizedBannerImageForResultUrl ?: item.bannerImageUrl
            }
            Glide.with(context).load(bannerUrl).into(b.bannerImage)

            b.titleText.text = item.title
            // Title text and image are shown by mode: in TextOnly only the text can appear, in
            // ImageOnly only the image, and otherwise each one whose value is present.
            b.titleText.visibility =
                if (item.titleFormat == DisplayMode.ImageOnly || item.title == null) View.GONE else View.VISIBLE
            b.titleImage.visibility =
                if (item.titleFormat == DisplayMode.TextOnly || item.titleImageUrl == null) View.GONE else View.VISIBLE
            // When the URL is null the image view is already GONE from the line above, so no load
            // is needed.
            item.titleImageUrl?.let { Glide.with(context).load(it).into(b.titleImage) }

            val period = item.availablePeriod
            // Visibility is set in both cases because row views are reused between binds.
            b.periodText.visibility = if (period == null) View.GONE else View.VISIBLE
            if (period != null) {
                // The date pattern comes from a string resource, so the period format follows the
                // app's resources; both ends use the same formatter.
                val formatter = DateTimeFormatter.ofPattern(context.getString(StringIds.missionDatePattern))
                b.periodText.text = context.getString(
                    StringIds.missionPeriodFormat, period.startsAt.format(formatter), period.endsAt.format(formatter)
                )
            }

            // The when covers both reward kinds and null; null leaves the text empty, and the next
            // check hides the view.
            b.rewardText.text = when (val reward = item.reward) {
                is Reward.Mile -> context.getString(StringIds.missionRewardMilesFormat, reward.amount)
                is Reward.Coupon -> context.getString(StringIds.missionRewardCoupon)
                null -> null
            }
            b.rewardText.visibility = if (item.reward == null) View.GONE else View.VISIBLE
        }
    }

    /**
     * The description of an unanswered mission, and the note to agree to first; a tap on the
     * note opens its navigation.
     */
    class UserConsentItem(
        private val offer: OfferItem.Offer,
        private val onNavigate: (WalkNavigation) -> Unit,
    ) : MissionItem() {

        override fun equals(other: Any?): Boolean = other is UserConsentItem && other.offer == offer

        override fun hashCode(): Int = offer.hashCode()

        override fun getLayout(): Int = MissionLayouts.ITEM_MISSION_DETAIL_DESCRIPTION

        override fun isSameAs(other: Item<*>): Boolean = other is UserConsentItem && other.offer.id == offer.id

        override fun bind(binding: ViewDataBinding, position: Int) {
            val b = binding as ItemMissionDetailDescriptionBinding
            b.descriptionText.text = offer.description
            val consent = offer.priorConsent
            b.consentText.visibility = if (consent == null) View.GONE else View.VISIBLE
            b.consentText.text = consent?.description
            // A null consent, or one without navigation, makes the tap do nothing; the view is
            // hidden anyway when consent is null.
            b.consentText.setOnClickListener { consent?.navigation?.let(onNavigate) }
        }
    }

    /**
     * One option of the quiz or questionnaire, marked when selected; a tap selects it.
     */
    class SelectableOptionItem(
        private val option: MissionOption,
        private val onSelect: (MissionOption) -> Unit,
    ) : MissionItem() {

        /**
         * Equality over the whole option means a copy whose selected state differs, if
         * MissionOption equality covers it, counts as changed content, and only this row is
         * rebound.
         */
        override fun equals(other: Any?): Boolean = other is SelectableOptionItem && other.option == option

        override fun hashCode(): Int = option.hashCode()

        override fun getLayout(): Int = MissionLayouts.ITEM_MISSION_DETAIL_CHOICE_ITEM

        override fun isSameAs(other: Item<*>): Boolean = other is SelectableOptionItem && other.option.id == option.id

        override fun bind(binding: ViewDataBinding, position: Int) {
            val b = binding as ItemMissionDetailChoiceItemBinding
            b.choiceText.text = option.description
            // INVISIBLE rather than GONE keeps the mark's space, so the text does not shift when
            // the selection changes.
            b.checkMark.visibility = if (option.selected) View.VISIBLE else View.INVISIBLE
            // The row only reports the tapped option; deciding the new selection is left to the
            // callback.
            b.root.setOnClickListener { onSelect(option) }
        }
    }

    /**
     * The button that sends the selected options.
     */
    class SubmitItem(
        private val offer: OfferItem.Offer,
        private val onSubmit: (OfferItem.Offer) -> Unit,
    ) : MissionItem() {

        override fun equals(other: Any?): Boolean = other is SubmitItem && other.offer == offer

        override fun hashCode(): Int = offer.hashCode()

        override fun getLayout(): Int = MissionLayouts.ITEM_MISSION_DETAIL_SUBMIT

        override fun isSameAs(other: Item<*>): Boolean = other is SubmitItem && other.offer.id == offer.id

        /**
         * Only the click is bound, and the whole offer goes to the callback.
         */
        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as ItemMissionDetailSubmitBinding).submitButton.setOnClickListener { onSubmit(offer) }
        }
    }

    /**
     * The text shown after answering, with the share button when the mission may be shared.
     */
    class ShareItem(
        private val result: OfferItem.OfferResult,
        private val onShare: () -> Unit,
    ) : MissionItem() {

        override fun equals(other: Any?): Boolean = other is ShareItem && other.result == result

        override fun hashCode(): Int = result.hashCode()

        override fun getLayout(): Int = MissionLayouts.ITEM_MISSION_DETAIL_DESCRIPTION_RESULT

        /**
         * Identity by result id, so a changed result text or share flag redraws the same row.
         */
        override fun isSameAs(other: Item<*>): Boolean = other is ShareItem && other.result.id == result.id

        override fun bind(binding: ViewDataBinding, position: Int) {
            val b = binding as ItemMissionDetailDescriptionResultBinding
            b.descriptionText.text = result.descriptionForResult
            // The button is hidden for a result that may not be shared; its listener is set either
            // way.
            b.shareButton.visibility = if (result.isShareable) View.VISIBLE else View.GONE
            b.shareButton.setOnClickListener { onShare() }
        }
    }

    /**
     * The options chosen, and for a quiz whether the answer was correct.
     */
    class TaskListItem(private val result: OfferItem.OfferResult) : MissionItem() {

        override fun equals(other: Any?): Boolean = other is TaskListItem && other.result == result

        override fun hashCode(): Int = result.hashCode()

        override fun getLayout(): Int = MissionLayouts.ITEM_MISSION_DETAIL_CHOICE_RESULT

        override fun isSameAs(other: Item<*>): Boolean = other is TaskListItem && other.result.id == result.id

        override fun bind(binding: ViewDataBinding, position: Int) {
            val b = binding as ItemMissionDetailChoiceResultBinding
            val context = b.root.context
            // A quiz answer has one option id, wrapped in a list so the filter below serves both
            // answer kinds.
            val selectedIds = when (val answer = result.submission) {
                is TaskAnswer.QuizAnswer -> listOf(answer.selectedOptionId)
                is TaskAnswer.EnqueteAnswer -> answer.selectedOptionIds
            }
            // Quiz results show correct or incorrect; a questionnaire shows the thanks text
            // whatever was chosen.
            b.resultText.text = when (val answer = result.submission) {
                is TaskAnswer.QuizAnswer ->
                    context.getString(if (answer.correct) StringIds.missionCorrect else StringIds.missionIncorrect)
                is TaskAnswer.EnqueteAnswer -> context.getString(StringIds.missionResultThanks)
            }
            // Answers keep the task's option order, not the order of selection. Options A, B and C
            // with selected ids of C and A give A, then C on a new line. No match leaves the text
            // empty.
            b.answerText.text = result.task.options
                .filter { it.id in selectedIds }
                .joinToString("\n") { it.description }
        }
    }

    /**
     * After answering: the button to the mission's page, when it has one, and the button that
     * plays a video for more miles while that reward is offered and not yet taken.
     */
    class VideoRewardItem(
        private val offerResult: OfferItem.OfferResult,
        private val onWalkClicked: (OfferItem.OfferResult) -> Unit,
        private val onVideoClicked: () -> Unit,
    ) : MissionItem() {

        override fun equals(other: Any?): Boolean = other is VideoRewardItem && other.offerResult == offerResult

        override fun hashCode(): Int = offerResult.hashCode()

        override fun getLayout(): Int = MissionLayouts.ITEM_MISSION_DETAIL_CHOICE

        override fun isSameAs(other: Item<*>): Boolean = other is VideoRewardItem && other.offerResult.id == offerResult.id

        override fun bind(binding: ViewDataBinding, position: Int) {
            val b = binding as ItemMissionDetailChoiceBinding
            val navigation = offerResult.navigation
            // Without navigation the button is hidden and its text set to null.
            b.navigationButton.visibility = if (navigation == null) View.GONE else View.VISIBLE
            b.navigationButton.text = navigation?.title
            // The callback gets the whole result rather than the navigation.
            b.navigationButton.setOnClickListener { onWalkClicked(offerResult) }
            // Shown only while the reward is offered and not yet watched: offered and unwatched
            // shows it, offered and watched hides it, and not offered always hides it.
            b.videoButton.visibility =
                if (offerResult.shouldDisplayVideoReward && !offerResult.isVideoViewed) View.VISIBLE else View.GONE
            b.videoButton.setOnClickListener { onVideoClicked() }
        }
    }
}
