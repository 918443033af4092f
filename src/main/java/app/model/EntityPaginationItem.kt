package app.model

/**
 * Holds one page; lastId may be null.
 */
data class EntityPaginationItem<T>(
    val entities: List<T>,
    val lastId: Long?
)
