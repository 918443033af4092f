/*
 * Sealed cancellation result; Cancel passes code 1 and an optional bonus image URL.
 */
package app.walk

sealed class Cancellation(private val code: Int) {

    data class Cancel(
            val checkBonusImageUrl: String? = null
    ) : Cancellation(1)
}
