/*
 * Records a campaign impression for the screen the rally dialog was opened from, using the
 * repository in a coroutine tied to the view model's lifetime.
 */
package jp.sytatro.walk.template.rally

import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.source.RecordDataSource
import app.model.HomeScreen
import jp.sytatro.walk.template.core.domain.value.CampaignRallyDialogSource
import kotlinx.coroutines.launch
import logging.AppLogger

class CampaignRallyAppealDialogViewModel @Inject constructor(
    private val rallyRepository: RecordDataSource
) : ViewModel() {

    fun logSource(campaignRallySource: CampaignRallyDialogSource) {
        viewModelScope.launch {
            try {
                // The dashboard maps to Dashboard and the list maps to CampaignList; a rally
                // source maps to null and nothing is recorded.
                val screen = when (campaignRallySource) {
                    is CampaignRallyDialogSource.DashboardSource -> HomeScreen.Dashboard
                    is CampaignRallyDialogSource.ListSource -> HomeScreen.CampaignList
                    is CampaignRallyDialogSource.RallySource -> null
                }
                if (screen != null) {
                    rallyRepository.recordCampaignRallyImpression(campaignRallySource.campaignRally.campaignResource.id, screen)
                }
            } catch (t: Throwable) {
                // Failures are logged and not rethrown, so a failed impression never reaches the
                // dialog.
                AppLogger.error(t)
            }
        }
    }
}
