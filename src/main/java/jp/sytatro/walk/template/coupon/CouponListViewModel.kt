/*
 * Keeps a paged coupon list and a load status in two LiveData fields and merges them into one UI
 * resource. loadCoupons appends the next page, refreshCoupons restarts from page 1, and
 * toggleCoupon removes or replaces a single coupon; on success each writes couponState before
 * setting Success. Both fields feed a MediatorLiveData through CouponStateObserver, and
 * distinctUntilChanged drops equal consecutive results. Ids from loadFailedCouponDeactivationIds
 * go to processCoupons, which retries deactivation in its own coroutine.
 */
package jp.sytatro.walk.template.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.data.source.PointDataSource
import app.data.source.PurchaseDataSource
import app.walk.LoadState
import app.walk.Resource
import dto.CampaignItem
import dto.Coupon
import dto.Coupons
import dto.Me
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.AppLogger

class CouponListViewModel @Inject constructor(
    private val meRepository: PurchaseDataSource,
    private val couponRepository: PointDataSource
) : ViewModel() {

    /**
     * Starts with no next page, so loadCoupons fetches nothing until refreshCoupons has loaded
     * page 1 and reported a next page.
     */
    private val couponState = MutableLiveData<Coupons>(
        Coupons(
            haveNextPage = false,
            lastPageNo = 1,
            coupons = emptyList()
        )
    )

    /**
     * Starts as Loading. Idle also acts as the in-progress flag that loadCoupons checks.
     */
    private val loadStatus = MutableLiveData<LoadState>(LoadState.Loading)

    /**
     * Set by loadUsedCoupons to the first element of the first emission from observeMe; left
     * unchanged when that list is empty.
     */
    val usedCoupons = MutableLiveData<Me>()

    val uiState = MediatorLiveData<Resource<List<CampaignItem>>>().apply {
        value = Resource<List<CampaignItem>>()

        // Both fields get the same observer type, so a change to either one rebuilds the resource
        // from the current values of both.
        listOf(loadStatus, couponState).forEach { inputState ->
            this.addSource(inputState, Observer<Any?>(CouponStateObserver(this, loadStatus, couponState)))
        }
    }.distinctUntilChanged()

    /**
     * Runs in its own coroutine, so callers do not wait for it. The first failing deactivation is
     * logged, and the remaining ids are skipped.
     */
    private fun processCoupons(coupons: List<Long>) {
        viewModelScope.launch {
            try {
                coupons.forEach {
                    couponRepository.deactivateCoupon(it)
                }
            } catch (e: java.lang.Exception) {
                AppLogger.log(e)
            }
        }
    }

    fun loadUsedCoupons() {
        viewModelScope.launch {
            try {
                val coupons = meRepository.observeMe().first()
                if (coupons.isEmpty()) return@launch

                usedCoupons.value = coupons.first()
            } catch (e: java.lang.Exception) {
                AppLogger.log(e)
            }
        }
    }

    /**
     * One-time coupons are removed locally with no repository call. Others are fetched again and
     * replace the entry with the same id, which keeps the list order. If couponState is null, the
     * coroutine ends without touching the status.
     */
    fun toggleCoupon(coupon: Coupon) {
        viewModelScope.launch {
            try {
                if (coupon.oneTime) {
                    val current = couponState.value ?: return@launch

                    couponState.value = current.copy(
                        coupons = current.coupons.filter {
                            it.id != coupon.id
                        }
                    )
                    loadStatus.value = LoadState.Success
                } else {
                    val result = couponRepository.fetchCoupon(coupon)
                    val current = couponState.value ?: return@launch

                    couponState.value = current.copy(
                        coupons = current.coupons.map {
                            if (it.id == result.id) result else it
                        }
                    )
                    loadStatus.value = LoadState.Success
                }
            } catch (e: java.lang.Exception) {
                // A failure in either branch becomes an error resource, and couponState keeps its
                // last value.
                loadStatus.value = LoadState.Error(e)
            }
        }
    }

    fun loadCoupons() {
        viewModelScope.launch {
            try {
                // A second call while a load or refresh is running returns here. Idle is set
                // before fetching and replaced only when the work ends.
                if (loadStatus.value == LoadState.Idle) return@launch
                loadStatus.value = LoadState.Idle

                val currentState = couponState.value ?: return@launch

                if (currentState.haveNextPage) {
                    // Example: with lastPageNo 2 this requests page 3. merged takes the new page's
                    // paging fields, with the earlier coupons placed ahead of the new ones.
                    val coupons = couponRepository.fetchCoupons(currentState.lastPageNo + 1)
                    val merged = coupons.copy(
                        coupons = currentState.coupons + coupons.coupons
                    )

                    // Deactivation is started without waiting, so the list below is built while it
                    // may still be running.
                    val expiredIds = couponRepository.loadFailedCouponDeactivationIds()
                    if (expiredIds.isNotEmpty()) {
                        processCoupons(expiredIds)
                    }

                    // Listed coupons are refreshed through the repository; already consumed ones are dropped.
                    val couponsWithActiveStatus = ArrayList<Coupon>()
                    for (item in merged.coupons) {
                        // Example: with failed ids [5], a one-time coupon 5 is dropped and any
                        // other coupon 5 is replaced by a fresh fetch. Every other coupon is kept
                        // as it is.
                        if (expiredIds.find { t -> t == item.id } != null) {
                            if (!item.oneTime) {
                                couponsWithActiveStatus.add(couponRepository.fetchCoupon(item))
                            }
                        } else {
                            couponsWithActiveStatus.add(item)
                        }
                    }

                    couponState.value = merged.copy(
                        coupons = couponsWithActiveStatus
                    )
                }
                loadStatus.value = LoadState.Success
            } catch (e: java.lang.Exception) {
                loadStatus.value = LoadState.Error(e)
            }
        }
    }

    /**
     * There is no Idle guard here, so page 1 replaces the list even while a load is running.
     * Coupons with failed-deactivation ids are filtered out whether or not they are one-time. The
     * retry starts only after Success is published.
     */
    fun refreshCoupons() {
        viewModelScope.launch {
            try {
                loadStatus.value = LoadState.Idle
                val coupons = couponRepository.fetchCoupons(1)
                val ids = couponRepository.loadFailedCouponDeactivationIds()
                val validCoupons = coupons.coupons.filter {
                    ids.find { i -> i == it.id } == null
                }

                couponState.value = coupons.copy(
                    coupons = validCoupons
                )
                loadStatus.value = LoadState.Success

                if (ids.isNotEmpty()) {
                    processCoupons(ids)
                }
            } catch (e: java.lang.Exception) {
                loadStatus.value = LoadState.Error(e)
            }
        }
    }

    /**
     * Maps the current load status and the coupons loaded so far onto the UI [Resource].
     */
    class CouponStateObserver(
        private val mediator: MediatorLiveData<Resource<List<CampaignItem>>>,
        private val loadStatus: LiveData<LoadState>,
        private val couponState: LiveData<Coupons>
    ) : Function1<Any?, Unit> {
        /**
         * The argument is ignored. Both fields are read directly, so it does not matter which one
         * fired.
         */
        private fun updateUiState(t: Any?) {
            val status = loadStatus.value
            val coupons = couponState.value

            // Skips until both fields hold a value. mediator.value is set when the mediator is
            // created, so that check passes from the start.
            if (mediator.value == null || status == null || coupons == null) return

            val resource = Resource<List<CampaignItem>>()
            // Loading gives empty data, Idle gives an empty resource, and Error carries the
            // exception.
            val nextState = when (status) {
                LoadState.Loading -> resource.withData(emptyList())
                LoadState.Idle -> resource.empty()
                LoadState.Success -> resource.withData(listOf(coupons))
                is LoadState.Error -> resource.withError(status.error)
            }

            mediator.value = nextState
        }

        override fun invoke(LoadStatus: Any?) {
            updateUiState(LoadStatus)
        }
    }
}
