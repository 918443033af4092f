/*
 * Maps the achieve screens to their string keys; the companion object is empty.
 */
package app.model

enum class AchieveScreen(val value: String) {
    AchieveCheckpoint("achieve_checkpoint"),
    CampaignList("campaign_list");

    companion object
}
