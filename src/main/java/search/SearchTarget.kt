package search

/**
 * What started a question search; text() is the value written into the search log.
 */
enum class SearchTarget(private val value: String) {
    Init("init"),
    Input("input"),
    Tag("tag");

    fun text(): String = value
}
