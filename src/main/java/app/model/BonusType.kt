/*
 * Bonus types keyed by string; fromId throws NoSuchElementException for any unknown id.
 */
package app.model

enum class BonusType(val value: String) {
    DirectBonus("direct_bonus");

    companion object {
        fun fromId(id: String): BonusType {
            return BonusType.values().first { it.value == id }
        }
    }
}
