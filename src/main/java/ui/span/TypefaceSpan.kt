/*
 * Applies one fixed Typeface to text; as a metric-affecting span it is applied when text is
 * measured and when it is drawn.
 */
package ui.span

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * [Typeface]を付与するspan
 *
 * [typeface] : 付与する[Typeface]
 */
class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint)
    }

    /**
     * Both paths share this so measured widths match what is drawn.
     */
    private fun applyTypeface(paint: Paint) {
        paint.typeface = typeface
    }
}
