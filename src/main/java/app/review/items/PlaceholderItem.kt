package app.review.items

import app.databinding3.FrameHostBinding
import app.question.ui.LayoutIds
import com.xwray.groupie.databinding.BindableItem

/**
 * The heading row above the question on the detail screen; it binds nothing.
 */
class PlaceholderItem : BindableItem<FrameHostBinding>() {

    override fun getLayout(): Int = LayoutIds.ITEM_QUESTION_DETAIL_HEADER

    override fun equals(other: Any?): Boolean = other is PlaceholderItem

    override fun hashCode(): Int = javaClass.hashCode()

    override fun bind(viewBinding: FrameHostBinding, position: Int) {
    }
}
