/*
 * Row of the history list showing time, status, category label, a preview, an unread mark and the
 * reply count; a click anywhere on the row hands the consultation to the callback.
 */
package jp.sytatro.walk.template.firstcall

import android.view.View
import app.clinic.ClinicLevel
import app.model.QuestionStatus
import app.res2.LayoutIds
import app.ui2.ItemHistoryListBinding
import com.xwray.groupie.databinding.BindableItem
import dto.FirstCallConsultation
import jp.co.zenmetro.thealthcare.R
import org.threeten.bp.format.DateTimeFormatter

/**
 * One consultation of the history list; a click opens it.
 */
class FirstCallHistoryItem(
    private val consultation: FirstCallConsultation,
    private val onClick: (FirstCallConsultation) -> Unit,
) : BindableItem<ItemHistoryListBinding>() {

    override fun getLayout(): Int = LayoutIds.item_history_list

    /**
     * A stable id from the hashCode of the consultation id lets Groupie's update match rows across
     * pages and reloads.
     */
    override fun getId(): Long = consultation.id.hashCode().toLong()

    /**
     * The onClick lambda is left out of equality, so a new lambda alone does not rebind the row.
     */
    override fun equals(other: Any?): Boolean =
        other is FirstCallHistoryItem && other.consultation == consultation

    override fun hashCode(): Int = consultation.hashCode()

    override fun bind(viewBinding: ItemHistoryListBinding, position: Int) {
        val context = viewBinding.root.context
        viewBinding.dateText.text = consultation.timestamp.format(
            DateTimeFormatter.ofPattern(context.getString(R.string.general_abbreviation_hour_minute))
        )
        viewBinding.statusText.setText(
            when (consultation.status) {
                QuestionStatus.WaitingForAnswer -> R.string.firstcall_status_waiting_for_answer
                QuestionStatus.WaitingForReviewOrReply -> R.string.firstcall_status_waiting_for_review_or_reply
                QuestionStatus.Done -> R.string.firstcall_status_done
            }
        )
        viewBinding.categoryText.setText(ClinicLevel.fromCode(consultation.category.category).getLabelRes())
        viewBinding.previewText.text = consultation.contentPreview
        // INVISIBLE rather than GONE keeps the mark's space, so read and unread rows line up the
        // same.
        viewBinding.unreadIcon.visibility = if (consultation.unread) View.VISIBLE else View.INVISIBLE
        viewBinding.replyCountText.text = context.getString(R.string.firstcall_reply_count, consultation.replyCount)
        viewBinding.root.setOnClickListener { onClick(consultation) }
    }
}
