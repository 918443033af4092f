package app.review.items

import app.databinding3.FrameContainerBinding
import app.question.ui.LayoutIds
import com.xwray.groupie.databinding.BindableItem

/**
 * The close button at the end of the detail screen.
 */
class ActionItem(private val onClick: () -> Unit) : BindableItem<FrameContainerBinding>() {

    override fun getLayout(): Int = LayoutIds.ITEM_QUESTION_DETAIL_FOOTER

    override fun bind(viewBinding: FrameContainerBinding, position: Int) {
        viewBinding.container.setOnClickListener { onClick() }
    }
}
