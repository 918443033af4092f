/*
 * Item statuses keyed by string; fromId throws NoSuchElementException if no value matches the id.
 */
package app.model

enum class ItemStatus(val value: String) {
    Unopened("unopened"),
    Skipped("skipped"),
    Failed("failed"),
    Checked("checked");

    companion object {
        fun fromId(id: String): ItemStatus {
            return ItemStatus.values().first { it.value == id }
        }
    }
}
