/*
 * Resolves bonus types by key; fromKey throws NoSuchElementException on null or unmatched keys.
 */
package dto

enum class BonusType(val key: String) {
    Simple("simple"),
    FirstDownLoadBonus("first_download_bonus");

    companion object {
        fun fromKey(key: String?): BonusType {
            return values().first { it.key == key }
        }
    }
}
