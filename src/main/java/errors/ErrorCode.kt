package errors

/**
 * Codes of the API's WalkError answers that a screen acts on.
 */
enum class ErrorCode(val code: String) {
    /**
     * The campaign rally the user walks has ended.
     */
    CampaignRallyEnded("campaign_rally_ended"),
}
