/*
 * Keeps a per-view list of pooling-container listeners; adding appends, so duplicates stay, and
 * removing drops the first matching entry.
 */
package app.view.listeners

import androidx.customview.poolingcontainer.PoolingContainerListener as ViewEventListener

internal class ListenerHolder {
    private val listeners = ArrayList<ViewEventListener>()

    fun addListener(listener: ViewEventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ViewEventListener) {
        listeners.remove(listener)
    }
}
