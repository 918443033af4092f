/*
 * Records a campaign checkpoint impression through the data source on the view model scope and
 * posts the returned bonus image URL to resultLiveData, where the dialog wraps it as its result.
 * Failures are only logged, so nothing is posted.
 */
package jp.sytatro.walk.template.rally

import javax.inject.Inject

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.source.RecordDataSource
import app.model.AchieveScreen
import dto.CampaignRallyCheckPointImpression
import kotlinx.coroutines.launch
import logging.AppLogger

public class CampaignRallyCheckPointDialogFragmentViewModel @Inject constructor(
    private val repository: RecordDataSource
) : ViewModel() {

    public val resultLiveData: MutableLiveData<String?> = MutableLiveData()

    fun achieveCheckPoint(campaignId: Long, checkPointIndex: Int) {
        viewModelScope.launch {
            try {
                val impression: CampaignRallyCheckPointImpression =
                    repository.recordCampaignRallyCheckPointImpression(campaignId, checkPointIndex.toLong(), AchieveScreen.AchieveCheckpoint)
                // A null URL is still posted and reaches the observer.
                resultLiveData.postValue(impression.checkBonusImageUrl)
            } catch (throwable: Throwable) {
                AppLogger.error(throwable)
            }
        }
    }
}
