/*
 * A character span that sets both text decorations on the paint at draw time.
 */
package ui.span

import android.text.TextPaint
import android.text.style.CharacterStyle

/**
 * 下線、取り消し線を付与するspan
 *
 * [underline] : 下線を付与するかどうか
 * [strikeThrough] : 取り消し線を付与するかどうか
 */
class TextDecorationSpan(private val underline: Boolean, private val strikeThrough: Boolean) :
    CharacterStyle() {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.run {
            // Plain assignment, so false also turns off a decoration an earlier span set.
            isUnderlineText = underline
            isStrikeThruText = strikeThrough
        }
    }
}
