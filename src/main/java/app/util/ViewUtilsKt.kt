/*
 * View helpers: a toggle whose text, background and click handler all follow its enabled state, a
 * VISIBLE/GONE switch, and click listeners wrapped in SafeClickListener with a default one-second
 * interval.
 */
package app.util

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import app.input.SafeClickListener
import app.nav.action.ButtonBackgrounds

fun TextView.bindToggleButton(
    enabled: Boolean,
    @StringRes enabledText: Int,
    @StringRes disabledText: Int,
    onClick: () -> Unit,
) {
    isEnabled = enabled
    if (enabled) {
        setText(enabledText)
        setBackgroundResource(ButtonBackgrounds.enabled)
        setOnClickListener {
            onClick()
        }
    } else {
        setText(disabledText)
        setBackgroundResource(ButtonBackgrounds.disabled)
        // Drops the earlier onClick so a reused view cannot run it while disabled.
        setOnClickListener(null)
    }
}

fun View.setVisible(visible: Boolean) {
    // GONE also gives up layout space, unlike INVISIBLE.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setOnSafeClick(
    debounceIntervalMillis: Long = 1000L,
    onSafeClick: (View) -> Unit,
) {
    setOnClickListener(SafeClickListener(debounceIntervalMillis, onSafeClick))
}
