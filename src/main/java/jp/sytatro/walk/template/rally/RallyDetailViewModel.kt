/*
 * Holds the screen state for one rally detail, fetched by the id of the assisted
 * RallyDetailSource. loadPages posts a LoadState into pageItems and the fetched detail, as a
 * one-item list, into loadState. uiState merges those two into a Resource for the view.
 * loadCampaignCode records a check-point impression and exposes the returned bonus image URL
 * through campaignCode.
 */
package jp.sytatro.walk.template.rally

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.data.source.PurchaseDataSource
import app.data.source.RecordDataSource
import logging.AppLogger
import app.model.AchieveScreen
import androidx.lifecycle.Observer
import app.walk.LoadState
import app.walk.Resource
import dto.RallyDetail
import jp.sytatro.walk.template.core.domain.value.RallyDetailSource
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class RallyDetailViewModel @AssistedInject constructor(
    private val meRepository: PurchaseDataSource,
    private val rallyRepository: RecordDataSource,
    @Assisted private val rallyDetailSource: RallyDetailSource,
) : ViewModel() {

    /**
     * Set only from checkBonusImageUrl when it is non-null; a failed call leaves the previous
     * value in place.
     */
    val campaignCode = MutableLiveData<String>()
    private val pageItems = MutableLiveData<LoadState>(LoadState.Loading)
    private val loadState = MutableLiveData<List<RallyDetail>>(emptyList())
    /**
     * Recomputed when either pageItems or loadState changes. For example, Success with a one-item
     * list gives withItems(list), and Error carries the caught Throwable. distinctUntilChanged
     * drops a result equal to the previous one.
     */
    val uiState: LiveData<Resource<List<RallyDetail>>> =
        MediatorLiveData<Resource<List<RallyDetail>>>().apply {
            value = Resource()
            listOf(pageItems, loadState).forEach {
                addSource(it, Observer {
                    value ?: return@Observer
                    val pageItems = pageItems.value ?: return@Observer
                    val items = loadState.value ?: return@Observer
                    // A fresh state is built from the current load state and items
                    value = when (pageItems) {
                        is LoadState.Loading -> Resource<List<RallyDetail>>().loading()
                        is LoadState.Idle -> Resource<List<RallyDetail>>().reset()
                        is LoadState.Success -> Resource<List<RallyDetail>>().withItems(items)
                        is LoadState.Error -> Resource<List<RallyDetail>>().withError(pageItems.error)
                    }
                })
            }
        }.distinctUntilChanged()

    private val sourceDetail = liveData {
        emitSource(meRepository.observeMe().distinctUntilChanged().asLiveData())
    }

    /**
     * Items are posted before Success, so when Success reaches uiState, loadState already holds
     * the new list. Any exception is logged and becomes LoadState.Error.
     */
    fun loadPages() {
        viewModelScope.launch {
            try {
                pageItems.postValue(LoadState.Loading)
                val rallyDetail = rallyRepository.getRallyDetail(rallyDetailSource.id)
                loadState.postValue(listOf(rallyDetail))
                pageItems.postValue(LoadState.Success)
            } catch (e: Throwable) {
                AppLogger.log(e)
                pageItems.postValue(LoadState.Error(e))
            }
        }
    }

    /**
     * checkPointIndex is widened to Long, and the impression is always recorded with
     * AchieveScreen.CampaignList.
     */
    fun loadCampaignCode(campaignId: Long, checkPointIndex: Int) {
        viewModelScope.launch {
            try {
                val impressionStats = rallyRepository.recordCampaignRallyCheckPointImpression(
                    campaignId,
                    checkPointIndex.toLong(),
                    AchieveScreen.CampaignList
                )
                impressionStats.checkBonusImageUrl?.also { url ->
                    campaignCode.postValue(url)
                }
            } catch (e: Throwable) {
                AppLogger.log(e)
            }
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(rallyDetailSource: RallyDetailSource): RallyDetailViewModel
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun provideFactory(
            assistedFactory: AssistedFactory,
            rallyDetailSource: RallyDetailSource,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // modelClass is not checked before the cast, so this factory must only be asked for
            // RallyDetailViewModel.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(rallyDetailSource) as T
            }
        }
    }
}
