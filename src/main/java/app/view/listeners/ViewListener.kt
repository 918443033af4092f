package app.view.listeners

import android.view.View
import androidx.core.view.ancestors
import androidx.customview.poolingcontainer.PoolingContainerListener as ViewEventListener

private val listenerTagKey = TagKeys.listener

private val flagTagKey = TagKeys.flag

fun View.addListener(listener: ViewEventListener) {
    getHolder(this).addListener(listener)
}

// Lazily attaches a listener holder to the view's tag.
private fun getHolder(view: View): ListenerHolder {
    var holder = view.getTag(listenerTagKey) as ListenerHolder?
    if (holder == null) {
        holder = ListenerHolder()
        view.setTag(listenerTagKey, holder)
    }
    return holder
}

fun View.isFlagSet(): Boolean {
    // A missing tag or a non-Boolean tag reads as false.
    return getTag(flagTagKey) as? Boolean ?: false
}

// True if any view among the ancestors has the flag set.
fun View.isAncestorFlagged(): Boolean {
    // Starts at the direct parent, so the view's own flag is not checked; non-View parents are
    // skipped.
    for (parent in ancestors) {
        if ((parent as? View)?.isFlagSet() == true) return true
    }
    return false
}

fun View.removeListener(listener: ViewEventListener) {
    getHolder(this).removeListener(listener)
}
