/*
 * Lists the two reward kinds, each with a lowercase key string.
 */
package dto

enum class RewardType(val key: String) {
    Mile("mile"),
    Coupon("coupon");

    companion object {
        /**
         * Returns the constant whose key matches. An unknown key throws NoSuchElementException.
         */
        fun fromKey(id: String) = values().first { it.key == id }
    }
}
