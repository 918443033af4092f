/*
 * Shows one DetailQuestion as a list row. bind loads the icon, sets the display name, the time and
 * the full text, and adds one tag chip per tag. getId gives the question's id and equals compares
 * the whole question, so Groupie can tell a moved row from a changed one.
 */
package app.review.items

import app.databinding3.ChipSummaryBinding
import app.question.ui.LayoutIds
import com.xwray.groupie.databinding.BindableItem
import dto.DetailQuestion
import helper.QuestionViewHelper
import jp.co.zenmetro.thealthcare.R
import org.threeten.bp.format.DateTimeFormatter

/**
 * The question of the detail screen: who asked, when, its tags and its full text.
 */
class SummaryItem(private val question: DetailQuestion) : BindableItem<ChipSummaryBinding>() {

    override fun getLayout(): Int = LayoutIds.ITEM_QUESTION_DETAIL_QUESTIONER

    override fun getId(): Long = question.id

    override fun equals(other: Any?): Boolean = other is SummaryItem && other.question == question

    override fun hashCode(): Int = question.hashCode()

    override fun bind(viewBinding: ChipSummaryBinding, position: Int) {
        val context = viewBinding.root.context
        QuestionViewHelper.loadIcon(context, question.icon, viewBinding.leadingImage)
        viewBinding.titleText.text = question.toDisplayString(context)
        // The time pattern comes from a string resource, so each locale's resources can give their
        // own hour-minute format.
        viewBinding.subtitleText.text = question.timestamp.format(
            DateTimeFormatter.ofPattern(context.getString(R.string.general_abbreviation_hour_minute))
        )
        viewBinding.summaryText.text = question.content
        // Rows are recycled, so the chips of the previously bound question are cleared first;
        // without this they would pile up.
        viewBinding.chipGroup.removeAllViews()
        question.tags.forEach { tag ->
            val chip = QuestionViewHelper.inflateTagChip(context)
            chip.setDataItem(tag)
            viewBinding.chipGroup.addView(chip.root)
        }
    }
}
