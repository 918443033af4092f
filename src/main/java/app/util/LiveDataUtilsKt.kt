/*
 * Reads a LiveData's current value, throwing IllegalArgumentException when it is null.
 */
package app.util

import androidx.lifecycle.LiveData

fun <T> LiveData<T>.requireValue(): T =
    requireNotNull(value) { "Required value was null." }
