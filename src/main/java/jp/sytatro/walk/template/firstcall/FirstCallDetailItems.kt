/*
 * Groupie rows for the consultation detail list: a heading with the category label and a fixed
 * note, a message from the user, and a consultant message that can show a score with a comment and
 * host a reply editor. Each row's equals compares the wrapped value, which Groupie's diff uses to
 * decide whether to rebind, and the message rows take their stable id from the hashCode of the
 * message id. The consultant row sends every action to its Listener instead of handling it.
 */
package jp.sytatro.walk.template.firstcall

import android.view.View
import app.clinic.ClinicLevel
import app.res2.LayoutIds
import app.ui2.EditorBinding
import app.ui2.ItemDetailHeaderBinding
import app.ui2.ItemDetailMeBinding
import com.bumptech.glide.Glide
import com.xwray.groupie.databinding.BindableItem
import dto.ChatMessage
import dto.ConsultationCategory
import jp.co.zenmetro.thealthcare.R
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The pattern is read from string resources, so the shown format follows the resources of the
 * device's locale.
 */
private fun formatTimestamp(view: View, timestamp: ZonedDateTime): String =
    timestamp.format(DateTimeFormatter.ofPattern(view.context.getString(R.string.general_abbreviation_hour_minute)))

/**
 * The heading of a consultation: its category.
 */
class FirstCallDetailHeaderItem(
    private val category: ConsultationCategory,
) : BindableItem<ItemDetailHeaderBinding>() {

    override fun getLayout(): Int = LayoutIds.item_detail_header

    // Equal when the category matches, which is all the row shows besides the fixed note.
    override fun equals(other: Any?): Boolean = other is FirstCallDetailHeaderItem && other.category == category

    override fun hashCode(): Int = category.hashCode()

    override fun bind(viewBinding: ItemDetailHeaderBinding, position: Int) {
        viewBinding.categoryText.setText(ClinicLevel.fromCode(category.category).getLabelRes())
        viewBinding.noteText.setText(R.string.firstcall_detail_note)
    }
}

/**
 * A message the user sent.
 */
class FirstCallMeItem(
    private val message: ChatMessage.MeMessage,
) : BindableItem<ItemDetailMeBinding>() {

    override fun getLayout(): Int = LayoutIds.item_detail_me

    /**
     * The id stays the same across loads of the same message, so Groupie matches the row and
     * rebinds it only if equals differs.
     */
    override fun getId(): Long = message.message.id.hashCode().toLong()

    override fun equals(other: Any?): Boolean = other is FirstCallMeItem && other.message == message

    override fun hashCode(): Int = message.hashCode()

    override fun bind(viewBinding: ItemDetailMeBinding, position: Int) {
        viewBinding.contentText.text = message.message.content
        viewBinding.dateText.text = formatTimestamp(viewBinding.root, message.message.timestamp)
        val imageUrl = message.message.attachedImageUrl
        viewBinding.attachedImage.visibility = if (imageUrl == null) View.GONE else View.VISIBLE
        // A null url still goes through Glide, which clears any image left in a recycled row.
        Glide.with(viewBinding.root.context).load(imageUrl).into(viewBinding.attachedImage)
        val name = message.chosenConsultantName
        viewBinding.chosenText.visibility = if (name == null) View.GONE else View.VISIBLE
        // The text is set to null when there is no name, so a recycled row does not keep another
        // message's name.
        viewBinding.chosenText.text = name?.let { viewBinding.root.context.getString(R.string.firstcall_chosen_consultant, it) }
    }
}

/**
 * A doctor's message. While replies are open it offers a reply; expanded, it shows the reply
 * editor with an optional photo.
 */
class FirstCallConsultantItem(
    private val message: ChatMessage.ConsultantMessage,
    private val listener: Listener,
) : BindableItem<EditorBinding>() {

    interface Listener {
        fun onExpand(position: Int, message: ChatMessage.ConsultantMessage)

        fun onCollapse(message: ChatMessage.ConsultantMessage)

        fun onAttachImage(message: ChatMessage.ConsultantMessage)

        fun onRemoveImage(message: ChatMessage.ConsultantMessage)

        fun onSend(message: ChatMessage.ConsultantMessage, content: String)
    }

    override fun getLayout(): Int = LayoutIds.item_detail_consultant

    override fun getId(): Long = message.message.id.hashCode().toLong()

    override fun equals(other: Any?): Boolean = other is FirstCallConsultantItem && other.message == message

    override fun hashCode(): Int = message.hashCode()

    override fun bind(viewBinding: EditorBinding, position: Int) {
        val context = viewBinding.root.context
        val consultant = message.message.consultant
        // consultant may be null; then the icon load and both labels receive null and stay empty.
        Glide.with(context).load(consultant?.iconUrl).circleCrop().into(viewBinding.iconImage)
        viewBinding.labelOne.text = consultant?.name
        viewBinding.labelTwo.text = consultant?.speciality
        viewBinding.labelFour.text = formatTimestamp(viewBinding.root, message.message.timestamp)
        viewBinding.labelThree.text = message.message.content
        val imageUrl = message.message.attachedImageUrl
        viewBinding.iconOne.visibility = if (imageUrl == null) View.GONE else View.VISIBLE
        Glide.with(context).load(imageUrl).into(viewBinding.iconOne)

        val review = message.review
        // The score panel shows only when a score exists and this consultant is the chosen one; a
        // score on another consultant's message stays hidden.
        viewBinding.panelSix.visibility = if (review != null && message.chosenConsultantId == message.consultantId) View.VISIBLE else View.GONE
        viewBinding.labelSix.text = review?.let { context.getString(R.string.firstcall_review_text, it.score, it.comment) }

        // Collapsed: a reply button with the replies left. Expanded: the reply editor.
        viewBinding.panelOne.visibility = if (message.replyAvailable && !message.expanded) View.VISIBLE else View.GONE
        viewBinding.labelFive.text = context.getString(R.string.firstcall_reply_available_count, message.replyAvailableCount)
        // Passes the position captured at bind time, which the fragment forwards to expandMessage.
        viewBinding.panelOne.setOnClickListener { listener.onExpand(position, message) }

        // Neither the reply button nor the editor shows when replyAvailable is false, whatever
        // expanded says.
        viewBinding.panelTwo.visibility = if (message.replyAvailable && message.expanded) View.VISIBLE else View.GONE
        // A row recycled for another message drops the text typed there; a rebind of the same
        // message (after a photo is attached, for example) keeps what the user has typed.
        if (viewBinding.inputField.tag != message.message.id) {
            viewBinding.inputField.tag = message.message.id
            viewBinding.inputField.setText(message.inputContent ?: "")
        }
        val attached = message.attachedImageFile
        viewBinding.infoRow.visibility = if (attached == null) View.GONE else View.VISIBLE
        // A null file clears the thumbnail left in a recycled row.
        Glide.with(context).load(attached).into(viewBinding.iconTwo)
        viewBinding.iconThree.setOnClickListener { listener.onRemoveImage(message) }
        viewBinding.panelThree.setOnClickListener { listener.onAttachImage(message) }
        viewBinding.panelFour.setOnClickListener {
            // The text is read at click time, not at bind time, so it carries what was typed since
            // the last bind.
            listener.onSend(message, viewBinding.inputField.text.toString())
        }
        viewBinding.panelFive.setOnClickListener { listener.onCollapse(message) }
    }
}
