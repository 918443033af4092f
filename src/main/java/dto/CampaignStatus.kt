/*
 * Maps campaign status keys to enum constants; fromKey throws NoSuchElementException for an
 * unmatched key.
 */
package dto

enum class CampaignStatus(val id: String) {
    NotStarted("not_started"),
    Started("started"),
    Active("active"),
    Finished("finished");

    companion object {
        fun fromKey(id: String) = values().first { it.id == id }
    }
}
