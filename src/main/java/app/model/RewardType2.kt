/*
 * Maps reward type strings to constants; an unmatched string, even "Mile" in a different case,
 * yields Nothing rather than throwing.
 */
package app.model

enum class RewardType2(val value: String) {
    Nothing("nothing"),
    Mile("mile"),
    Coupon("coupon");

    companion object {
        fun fromValue(value: String): RewardType2 {
            return RewardType2.values().find { it.value == value } ?: Nothing
        }
    }
}
