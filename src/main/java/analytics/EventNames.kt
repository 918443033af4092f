package analytics

/**
 * Names of analytics events that several event types share.
 */
object EventNames {
    fun review(): String = "review"
}
