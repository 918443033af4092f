package app.model

/**
 * How an in-app message was left; occurredFrom is the value sent to the API.
 */
enum class WalkRoute(val occurredFrom: String) {
    OPEN("open"),
    CLOSE("close")
}
