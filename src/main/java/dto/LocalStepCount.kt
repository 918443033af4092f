package dto

/**
 * The running step total counted on the device.
 */
data class LocalStepCount(
    val count: Int
)
