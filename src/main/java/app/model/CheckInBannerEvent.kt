package app.model

/**
 * eventType is the value sent to the API.
 */
enum class CheckInBannerEvent(val eventType: String) {
    Impression("impression"),
    Click("click")
}
