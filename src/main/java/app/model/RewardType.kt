/*
 * Reward types keyed by string.
 */
package app.model

enum class RewardType(val value: String) {
    Mile("mile"),
    Coupon("coupon"),
    Nothing("null");

    companion object {
        fun fromValue(string: String?): RewardType {
            // toString turns null into "null", so a null input yields Nothing, while an unmatched
            // string throws.
            return RewardType.values().first { it.value == string.toString() }
        }
    }
}
