package helper

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.databinding3.DataItemBinding
import app.question.ui.LayoutIds
import com.bumptech.glide.Glide

/**
 * Shared view code of the question screens: user and doctor icons, and tag chips.
 */
object QuestionViewHelper {
    /**
     * Loads the icon at url into imageView; a null url clears it.
     */
    fun loadIcon(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).circleCrop().into(imageView)
    }

    /**
     * Inflates one tag chip, not yet attached; the caller sets its tag and adds its root.
     */
    fun inflateTagChip(context: Context): DataItemBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.VIEW_QUESTION_TAG, null, false)
}
