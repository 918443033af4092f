/*
 * Two tracking event kinds, each holding a lowercase string value that differs from its enum name.
 */
package dto

enum class TrackingEventType(val value: String) {
    Impression("impression"), Click("click");

    companion object

}
