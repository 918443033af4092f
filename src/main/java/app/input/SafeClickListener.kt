/*
 * Debounces view clicks: a click reaches onSafeClick only if at least debounceIntervalMillis has
 * passed since the last click that was let through.
 */
package app.input

import android.view.View

internal class SafeClickListener(
    private val debounceIntervalMillis: Long,
    private val onSafeClick: (View) -> Unit,
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < debounceIntervalMillis) {
            return
        }
        lastClickTime = currentTime
        onSafeClick(v)
    }
}
