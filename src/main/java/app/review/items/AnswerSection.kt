/*
 * Builds the Groupie rows of a question list. AnswerItem binds one QuestionDashboard into a
 * question part and an optional answer part, and it sends clicks to a QuestionItemListener.
 * EmptyAnswerItem closes the list with a fixed text, and the sealed base limits the rows to these
 * two kinds. On each bind, AnswerItem clears its chip groups and resets its listeners, because
 * Groupie reuses views across positions.
 */
package app.review.items

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding3.QuestionPageBinding
import app.databinding3.TextItemBinding
import app.question.ui.LayoutIds
import app.question.ui.QuestionItemListener
import com.xwray.groupie.databinding.BindableItem
import dto.QuestionDashboard
import helper.QuestionViewHelper
import org.threeten.bp.format.DateTimeFormatter
import jp.co.zenmetro.thealthcare.R

/**
 * Rows of a question list (search results and history): one question with its latest answer, and
 * the row that ends the list.
 */
sealed class AnswerSection<T : ViewDataBinding> : BindableItem<T>() {

    /**
     * A question and, when there is one, its answer. The question opens its detail; the answer
     * opens the answer screen.
     */
    class AnswerItem(
        private val item: QuestionDashboard,
        private val listener: QuestionItemListener,
    ) : AnswerSection<QuestionPageBinding>() {

        override fun getLayout(): Int = LayoutIds.ITEM_QUESTION_DASHBOARD

        /**
         * The question id serves as the stable Groupie id, so a refreshed list keeps a row in
         * place while its question stays.
         */
        override fun getId(): Long = item.question.id

        /**
         * Groupie's default content check calls equals, so a row rebinds only when its
         * QuestionDashboard compares unequal.
         */
        override fun equals(other: Any?): Boolean = other is AnswerItem && other.item == item

        override fun hashCode(): Int = item.hashCode()

        override fun bind(viewBinding: QuestionPageBinding, position: Int) {
            val context = viewBinding.root.context
            // The time pattern comes from a string resource and is built on every bind; it serves
            // both the question and the answer timestamps.
            val format = DateTimeFormatter.ofPattern(context.getString(R.string.general_abbreviation_hour_minute))
            val question = item.question
            with(viewBinding.childBinding) {
                QuestionViewHelper.loadIcon(context, question.icon, startIcon)
                titleText.text = question.toDisplayString(context)
                subtitleText.text = question.timestamp.format(format)
                priceText.text = question.preview
                // Cleared first so a reused row does not keep the chips of the previous question.
                tagGroup.removeAllViews()
                question.tags.forEach { tag ->
                    val chip = QuestionViewHelper.inflateTagChip(context)
                    chip.setDataItem(tag)
                    tagGroup.addView(chip.root)
                }
                root.setOnClickListener { listener.onItemClick(question.id) }
            }
            val answer = item.answer
            with(viewBinding.contentBinding) {
                // With no answer, the whole answer part is hidden and its listener is dropped, so
                // a reused row cannot open the answer of another question.
                if (answer == null) {
                    root.visibility = View.GONE
                    root.setOnClickListener(null)
                } else {
                    root.visibility = View.VISIBLE
                    QuestionViewHelper.loadIcon(context, answer.doctorIcon, leadingImage)
                    headerText.text = answer.getDisplayText(context)
                    subtitleText.text = answer.timestamp.format(format)
                    bodyText.text = answer.preview
                    // The status line shows only when the answer has a review.
                    statusText.visibility = if (answer.review != null) View.VISIBLE else View.GONE
                    firstChipGroup.removeAllViews()
                    answer.tags.forEach { tag ->
                        val chip = QuestionViewHelper.inflateTagChip(context)
                        chip.setDataItem(tag)
                        firstChipGroup.addView(chip.root)
                    }
                    root.setOnClickListener { listener.onAnswerClick(question, answer) }
                }
            }
        }
    }

    /**
     * Ends the list once the last page has loaded.
     */
    class EmptyAnswerItem : AnswerSection<TextItemBinding>() {

        override fun getLayout(): Int = LayoutIds.ITEM_QUESTION_OPERATION

        /**
         * Any two EmptyAnswerItem instances count as equal, so replacing the end row with a new
         * one is not seen as a content change.
         */
        override fun equals(other: Any?): Boolean = other is EmptyAnswerItem

        override fun hashCode(): Int = javaClass.hashCode()

        override fun bind(viewBinding: TextItemBinding, position: Int) {
            viewBinding.textView.setText(R.string.question_list_end)
        }
    }
}
