/*
 * Runs a check-in screen: it loads nearby spots for a location, checks in at a spot, and reports
 * banner clicks and impressions through the injected data sources. Spot loading writes to two
 * LiveData, loadState and spots, and a MediatorLiveData driven by StateCombiner merges them into
 * one Resource list that is exposed as checkInResource. Check-in results do not go into that list;
 * they are routed by status to primarySpot, secondarySpot or tertiarySpot. All work runs in
 * viewModelScope, and failures either become LoadState.Error or are only logged.
 * checkInSelectedSpot needs setSelectedSpot to have been called first.
 */
package jp.sytatro.walk.template.checkin

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.R
import app.data.source.LaunchStateDataSource
import app.data.source.PurchaseDataSource
import app.data.source.StepDataSource
import dto.CheckInBanner
import dto.CheckInSpots
import dto.MeWithInfo
import dto.RewardSpot
import content.Banners
import content.CheckInListItem
import content.CheckInSection
import content.HomeButton
import content.MapPins
import jp.sytatro.walk.template.core.domain.entity.CheckedInSpot
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import app.model.CheckInBannerEvent
import app.model.SelectionState
import logging.AppLogger
import app.walk.LoadState
import app.walk.Resource

class CheckInViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val checkInRepository: StepDataSource,
    private val launcherRepository: LaunchStateDataSource,
    private val meRepository: PurchaseDataSource
) : ViewModel() {

    /**
     * Written only by setSelectedSpot and read only by checkInSelectedSpot; it stays null until a
     * spot is chosen.
     */
    private var selectedSpot: RewardSpot? = null
    /**
     * Starts as empty lists with null banners rather than null, so the combiner's null check
     * passes from the first emission.
     */
    private val spots = MutableLiveData(
        CheckInSpots(emptyList(), emptyList(), emptyList(), emptyList(), null)
    )
    val meWithInfo = MutableLiveData<MeWithInfo>()
    /**
     * Idle marks work in progress here: loadCheckInSpots and checkIn both set it before calling
     * the repository, and checkIn refuses to start while it is set.
     */
    private val loadState = MutableLiveData<LoadState>(LoadState.Loading)
    val primarySpot = MutableLiveData<CheckedInSpot>()
    val tertiarySpot = MutableLiveData<CheckedInSpot>()
    val secondarySpot = MutableLiveData<CheckedInSpot>()
    /**
     * Holds the ids of banners whose impression has been sent or is being sent. It lives as long
     * as the view model, so each banner's impression is posted once while sends succeed.
     */
    private val impressionIds = ArrayList<Long>()

    private val mediator = MediatorLiveData<Resource<List<Any>>>()

    init {
        // The combiner writes only when mediator.value is non-null, so without this seed the
        // mediator would never emit.
        mediator.value = Resource()
        val sources = listOf(loadState, spots)
        for (source in sources) {
            // One combiner serves both sources and rebuilds from both current values, ignoring the
            // value it is handed. The first emission is the Loading list holding only HomeButton.
            mediator.addSource(source, StateCombiner(mediator, loadState, spots, this, context))
        }
    }

    /**
     * Drops a new value that equals the last one, so observers are not redrawn for identical
     * resources.
     */
    val checkInResource = mediator.distinctUntilChanged()

    /**
     * Failures are only logged and never reach loadState, so the screen does not change when this
     * call fails.
     */
    fun loadSteps(startTime: Long, endTime: Int) {
        viewModelScope.launch {
            try {
                checkInRepository.recordCheckInSpotImpression(startTime, endTime)
            } catch (e: Throwable) {
                AppLogger.error(e)
            }
        }
    }

    fun saveDeepLink(url: String) {
        viewModelScope.launch {
            launcherRepository.saveDeepLink(url)
        }
    }

    fun setSelectedSpot(spot: RewardSpot) {
        selectedSpot = spot
    }

    fun loadCheckInSpots(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            try {
                // Setting Idle first makes the mediator emit a loading resource. spots is posted
                // before Success, so the rebuild on Success reads the new spots.
                loadState.postValue(LoadState.Idle)
                val spots = checkInRepository.getCheckInSpots(latitude, longitude)
                this@CheckInViewModel.spots.postValue(spots)
                loadState.postValue(LoadState.Success)
            } catch (t: Throwable) {
                // The old spots stay in place and the list becomes an error resource carrying the
                // throwable.
                loadState.postValue(LoadState.Error(t))
            }
        }
    }

    fun onBannerClick(checkInBanner: CheckInBanner) {
        viewModelScope.launch {
            try {
                checkInRepository.postCheckInBannerEvent(checkInBanner.id, CheckInBannerEvent.Click)
            } catch (e: Throwable) {
                AppLogger.error(e)
            }
        }
    }

    fun onBannerImpression(checkInBanner: CheckInBanner) {
        viewModelScope.launch {
            try {
                // An id is stored before the send and removed again if postCheckInBannerEvent
                // fails, so a failed send is tried again on the next impression of that banner.
                val isSent = impressionIds.any { it == checkInBanner.id }
                if (isSent) {
                    return@launch
                }
                impressionIds.add(checkInBanner.id)
                checkInRepository.postCheckInBannerEvent(checkInBanner.id, CheckInBannerEvent.Impression)
            } catch (e: Throwable) {
                impressionIds.remove(checkInBanner.id)
                AppLogger.error(e)
            }
        }
    }

    fun loadMeWithInfo() {
        viewModelScope.launch {
            try {
                val publicInfo = meRepository.fetchPublicInformation()
                // Takes only the current emission of observeMe. If that list is empty, nothing is
                // posted and meWithInfo keeps its previous value.
                val resource = meRepository.observeMe().first()
                if (resource.isNotEmpty()) {
                    meWithInfo.postValue(
                        MeWithInfo(
                            me = resource.first(),
                            publicInformation = publicInfo
                        )
                    )
                }
            } catch (e: Throwable) {
                AppLogger.error(e)
            }
        }
    }

    fun checkIn(checkInSpot: RewardSpot, latitude: Double, longitude: Double, manually: Boolean) {
        viewModelScope.launch {
            try {
                // Reads and writes loadState synchronously with value, not postValue. The Idle
                // check blocks a second check-in while one is running, and it also blocks while
                // loadCheckInSpots is in progress.
                val currentState = loadState.value
                val isLoading = currentState == LoadState.Idle
                if (isLoading) {
                    return@launch
                }
                // The mediator now emits loading until the repository call returns.
                loadState.value = LoadState.Idle
                val spot = checkInRepository.checkIn(checkInSpot, latitude, longitude, manually)
                // Two statuses share each of two targets: Tertiary and Fallback both go to
                // tertiarySpot, and Secondary and Disabled both go to secondarySpot.
                when (spot.checkInStatus) {
                    is SelectionState.Tertiary,
                    is SelectionState.Fallback -> {
                        tertiarySpot.value = spot
                    }

                    is SelectionState.Primary -> {
                        primarySpot.value = spot
                    }

                    is SelectionState.Secondary,
                    is SelectionState.Disabled -> {
                        secondarySpot.value = spot
                    }
                }
                // Success rebuilds the list from the current spots, which a check-in does not
                // change.
                loadState.value = LoadState.Success
            } catch (t: Throwable) {
                loadState.value = LoadState.Error(t)
            }
        }
    }

    /**
     * This path always checks in with manually set to false. With no selected spot, an error state
     * is posted instead of throwing.
     */
    fun checkInSelectedSpot(latitude: Double, longitude: Double) {
        val spot = selectedSpot
        if (spot != null) {
            checkIn(spot, latitude, longitude, false)
        } else {
            loadState.postValue(LoadState.Error(Throwable("Current check in spot is null.")))
        }
    }

    /**
     * Covers all four combinations of empty and non-empty spot lists; the last else-if is always
     * true when it is reached. For example, one checked-in spot with no check-in spots gives
     * Promotions followed by a Spots section that holds only the empty message.
     */
    private fun toViewItems(
        spots: CheckInSpots,
        context: Context
    ): List<CheckInSection> {
        // Checked-in spots always become Promotion items, whatever their type.
        val checkedSpots =
            spots.checkedInSpots.map { CheckInListItem.Promotion(it) }
        val checkInSpots = spots.checkInSpots.map {
            when (it) {
                is RewardSpot.Mile -> CheckInListItem.Spot.Mile(it)
                is RewardSpot.Coupon -> CheckInListItem.Spot.Coupon(it)
            }
        }
        val listItems = ArrayList<CheckInSection>()
        if (checkedSpots.isEmpty() && checkInSpots.isEmpty()) {
            val message = context.getString(R.string.check_in_spots_empty_message)
            listItems.add(
                CheckInSection.Spots(
                    listOf(CheckInListItem.SpotMessage(message))
                )
            )
        } else if (checkedSpots.isNotEmpty() && checkInSpots.isEmpty()) {
            listItems.add(CheckInSection.Promotions(checkedSpots))
            val message = context.getString(R.string.check_in_spots_empty_message)
            listItems.add(
                CheckInSection.Spots(
                    listOf(CheckInListItem.SpotMessage(message))
                )
            )
        } else if (checkedSpots.isEmpty() && checkInSpots.isNotEmpty()) {
            listItems.add(CheckInSection.Spots(checkInSpots))
        } else if (checkedSpots.isNotEmpty() && checkInSpots.isNotEmpty()) {
            listItems.add(CheckInSection.Promotions(checkedSpots))
            listItems.add(CheckInSection.Spots(checkInSpots))
        }
        return listItems
    }

    // Rebuilds the list resource whenever the load state or the spots change.
    private class StateCombiner(
        private val mediator: MediatorLiveData<Resource<List<Any>>>,
        private val loadState: LiveData<LoadState>,
        private val spots: LiveData<CheckInSpots>,
        private val model: CheckInViewModel,
        private val context: Context
    ) : (Any?) -> Unit {

        /**
         * Reads all three values and writes nothing if any of them is null.
         */
        override fun invoke(p1: Any?) {
            val currentResource = mediator.value
            val resourceLoadState = loadState.value
            val currentSpots = spots.value
            if (
                currentResource != null && resourceLoadState != null && currentSpots != null
            ) {
                val resource = Resource<List<Any>>()
                // Loading gives a success list holding only HomeButton, while Idle gives a loading
                // resource with no items.
                mediator.value = when (resourceLoadState) {
                    is LoadState.Loading -> resource.success(listOf(HomeButton))
                    is LoadState.Idle -> resource.loading()
                    is LoadState.Success -> {
                        // Items are ordered as map pins, banners, spot sections, the stores
                        // section, then HomeButton. With no pins, null banners, no spots and no
                        // stores, the list is Spots(message), Services(message), HomeButton.
                        val items = ArrayList<Any>()
                        if (currentSpots.checkInSpotPins.isNotEmpty()) {
                            items.add(MapPins(currentSpots.checkInSpotPins))
                        }
                        // Null banners add nothing, but an empty non-null banner list still adds a
                        // Banners item.
                        currentSpots.checkInBanners?.let {
                            items.add(Banners(it))
                        }
                        items.addAll(model.toViewItems(currentSpots, context))
                        val tmpStoresList = ArrayList<CheckInListItem>()
                        for (store in currentSpots.nearByStores) {
                            tmpStoresList.add(CheckInListItem.Service(store))
                        }
                        val storeListItem = if (tmpStoresList.isEmpty()) {
                            val message = context.getString(R.string.check_in_near_by_store_empty_message)
                            CheckInSection.Services(
                                listOf(CheckInListItem.ServiceMessage(message))
                            )
                        } else {
                            CheckInSection.Services(tmpStoresList)
                        }
                        items.add(storeListItem)
                        // The stores section has just been added, so items is never empty here and
                        // HomeButton always ends the list.
                        if (items.isNotEmpty()) {
                            items.add(HomeButton)
                        }
                        resource.success(items)
                    }
                    is LoadState.Error -> resource.error(resourceLoadState.throwable)
                }
            }
        }
    }
}
