/*
 * Home screen choices mapped to string keys; the companion object is empty.
 */
package app.model

enum class HomeScreen(val value: String) {
    Dashboard("dashboard"),
    CampaignList("campaign_list");

    companion object
}
