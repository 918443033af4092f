/*
 * Reports page changes of a snapping RecyclerView to a listener. The mode decides whether the
 * position is checked on every scroll callback or only when scrolling goes idle. The listener is
 * called only when the position differs from the last one seen.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapPositionScrollListener(
    private val snapHelper: SnapHelper,
    private var behavior: ScrollNotifyMode,
    private var listener: SnapPositionListener?
) : RecyclerView.OnScrollListener() {

    /**
     * Starts at -1, the value of RecyclerView.NO_POSITION, so a first lookup that finds no snap
     * view is not reported.
     */
    private var snapPosition = -1

    private fun notifySnapPositionChanged(recyclerView: RecyclerView) {
        val currentSnapPosition = snapHelper.findSnapPosition(recyclerView)
        if (snapPosition != currentSnapPosition) {
            listener?.onPageSelected(currentSnapPosition)
            // Stored after notifying, so repeated scroll callbacks for the same page stay silent.
            snapPosition = currentSnapPosition
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifySnapPositionChanged(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == ScrollNotifyMode.NOTIFY_ON_SCROLL) {
            notifySnapPositionChanged(recyclerView)
        }
    }

}
