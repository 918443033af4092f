/*
 * Carries a rally sheet's name and title image URL for a detail header.
 */
package rally.model

data class RallyDetailHeaderData(
    val sheetName: String,
    val sheetTitleImageUrl: String
)
