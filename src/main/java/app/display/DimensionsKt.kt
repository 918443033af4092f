/*
 * Converts density-independent pixel counts to pixels, dropping the fractional part.
 */
package app.display

import android.content.Context

fun Int.dpToPx(context: Context): Int {
    return (this * context.resources.displayMetrics.density).toInt()
}
