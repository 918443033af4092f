/*
 * Holds one special deal's id, title, image URL and the walk navigation it leads to.
 */
package dto

data class SpecialDeals(
    val id: Int,
    val title: String,
    val navigation: WalkNavigation,
    val imageUrl: String,
) {
    companion object
}
