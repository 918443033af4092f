/*
 * Binds one DetailAnswer into a Groupie row of the detail screen. Each bind recomputes the
 * visibility of the registration prompt, the review prompt and the review block from the answer's
 * fields, so a reused view can show a different mix. Taps go back to the caller through the two
 * callbacks.
 */
package app.review.items

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding3.AnswerDetailBinding
import app.databinding3.IconBinding
import app.question.ui.LayoutIds
import com.xwray.groupie.databinding.BindableItem
import dto.DetailAnswer
import helper.QuestionViewHelper
import jp.co.zenmetro.thealthcare.R
import org.threeten.bp.format.DateTimeFormatter

/**
 * One answer on the detail screen. Without its full text (content is null) the row offers
 * registration; an answer that can still be reviewed offers the review screen; a reviewed one
 * shows its stars and comment.
 */
class QuestionItem(
    private val answer: DetailAnswer,
    private val registerAction: () -> Unit,
    private val answerSelectedAction: (DetailAnswer) -> Unit,
) : BindableItem<AnswerDetailBinding>() {

    override fun getLayout(): Int = LayoutIds.ITEM_QUESTION_DETAIL_ANSWER

    /**
     * The answer id is the stable Groupie id; with no equals override, content checks fall back to
     * identity, so a freshly built item is treated as changed.
     */
    override fun getId(): Long = answer.id

    override fun bind(viewBinding: AnswerDetailBinding, position: Int) {
        val context = viewBinding.root.context
        QuestionViewHelper.loadIcon(context, answer.doctorIcon, viewBinding.leadingImage)
        viewBinding.titleText.text = answer.getDisplayText(context)
        viewBinding.captionText.text = answer.timestamp.format(
            DateTimeFormatter.ofPattern(context.getString(R.string.general_abbreviation_hour_minute))
        )
        viewBinding.firstChipGroup.removeAllViews()
        answer.tags.forEach { tag ->
            val chip = QuestionViewHelper.inflateTagChip(context)
            chip.setDataItem(tag)
            viewBinding.firstChipGroup.addView(chip.root)
        }
        viewBinding.bodyText.text = answer.content ?: answer.preview
        // Only the preview is sent to users who may not read the whole answer.
        viewBinding.actionLayout.visibility = if (answer.content == null) View.VISIBLE else View.GONE
        // The listener is set whatever the visibility, and a hidden layout receives no taps.
        viewBinding.actionLayout.setOnClickListener { registerAction() }

        // For example, reviewable true and review null shows the review prompt; once a review
        // exists, the prompt hides and the review block shows.
        val canReview = answer.reviewable && answer.review == null
        viewBinding.footerLayout.visibility = if (canReview) View.VISIBLE else View.GONE
        viewBinding.footerLayout.setOnClickListener { answerSelectedAction(answer) }

        val review = answer.review
        viewBinding.detailLayout.visibility = if (review != null) View.VISIBLE else View.GONE
        // Cleared even when there is no review, so a reused row drops stars left by an earlier
        // answer.
        viewBinding.summaryLayout.removeAllViews()
        if (review != null) {
            // Adds one star view per score point: a score of 3 adds three stars, and a score of 0
            // or less adds none.
            repeat(review.score) {
                // Inflated with attachToRoot false and then added by hand, so each star is
                // appended exactly once.
                val star = DataBindingUtil.inflate<IconBinding>(
                    LayoutInflater.from(context), LayoutIds.VIEW_ANSWER_REVIEW, viewBinding.summaryLayout, false
                )
                star.imageView.setImageResource(R.drawable.ic_answer_star)
                viewBinding.summaryLayout.addView(star.root)
            }
            viewBinding.helperText.text = review.comment
            viewBinding.helperText.visibility = if (review.comment.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
