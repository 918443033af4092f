package app.model

/**
 * Holds one page; entities may contain nulls and lastId may be null.
 */
data class EntityPaginationItem(
    val entities: List<Any?>,
    val lastId: Long?
)
