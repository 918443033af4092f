/*
 * Restore request states: idle, pending, or a restore marked as manual or not.
 */
package app.model

sealed class RestoreRequest {
    object Idle : RestoreRequest()

    object Pending : RestoreRequest()

    data class Restore(val isManual: Boolean) : RestoreRequest()
}
