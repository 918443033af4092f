/*
 * Comparison operators keyed by string; fromId maps "equal" to Equal and throws
 * NoSuchElementException for an unmatched id.
 */
package app.model

enum class ComparisonOperator(val value: String) {
    Equal("equal"),
    LessThanOrEqual("less_than_or_equal"),
    GreaterThanOrEqual("greater_than_or_equal");

    companion object {
        fun fromId(id: String): ComparisonOperator {
            return values().first { it.value == id }
        }
    }
}
