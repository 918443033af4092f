package dialog

import app.walk.StartCancelChoice
import jp.sytatro.walk.template.core.domain.value.CampaignRallyDialogSource

/**
 * Receives the choice that closed the campaign rally appeal dialog, with the source it was shown
 * for.
 */
interface ResultListener {
    fun onDialogResult(result: StartCancelChoice, campaignRallyDialogSource: CampaignRallyDialogSource)
}
