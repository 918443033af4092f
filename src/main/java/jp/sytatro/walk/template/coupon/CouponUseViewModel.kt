/*
 * Exposes coupon activation and use to the UI as observable state. submitCoupon and useCoupon run
 * repository calls in viewModelScope and post their results into LiveData. A load state and a
 * coupon list are combined by Merger inside a MediatorLiveData into uiState, which is rebuilt
 * whenever either source changes. useResult reports the outcome of using a coupon, apart from
 * uiState.
 */
package jp.sytatro.walk.template.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.data.source.PointDataSource
import app.data.source.PurchaseDataSource
import dto.Coupon
import dto.Me
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import javax.inject.Inject
import logging.AppLogger
import app.walk.LoadState
import app.walk.Resource

class CouponUseViewModel @Inject constructor(
        private val meRepository: PurchaseDataSource,
        private val couponRepository: PointDataSource
) : ViewModel() {
    /**
     * Starts as an empty list rather than null, so Merger's null check passes before any coupon is
     * activated.
     */
    private val couponList = MutableLiveData<List<Coupon>>(emptyList())
    private val coupons: LiveData<List<Me>> = liveData {
        emitSource(meRepository.observeMe().distinctUntilChanged().asLiveData())
    }
    private val loadingState = MutableLiveData<LoadState>(LoadState.Loading)

    val useResult = MutableLiveData<Boolean>()

    val uiState: LiveData<Resource<List<Coupon>>>

    init {
        // Rebuilds the UI state whenever the load state or the coupon list changes.
        val mediatorLiveData = MediatorLiveData<Resource<List<Coupon>>>()
        // A non-null start value is needed because Merger returns early while the mediator's value
        // is null, and uiState would never be set.
        mediatorLiveData.value = Resource()
        val list = listOf(loadingState, couponList)
        list.forEach {
            // Each source gets its own Merger, but every Merger reads both sources, so a change to
            // either one rebuilds the state from the current pair.
            val newData = Merger(mediatorLiveData, loadingState, couponList)
            mediatorLiveData.addSource(it, Observer(newData))
        }
        uiState = mediatorLiveData.distinctUntilChanged()
    }

    /**
     * Posts the caller-supplied result whether or not deactivateCoupon throws; a failure is only
     * logged.
     */
    fun useCoupon(result: Boolean, coupon: Coupon) {
        viewModelScope.launch {
            try {
                couponRepository.deactivateCoupon(coupon.id)
                useResult.postValue(result)
            } catch (t: Throwable) {
                AppLogger.error(t)
                useResult.postValue(result)
            }
        }
    }

    fun submitCoupon(coupon: Coupon) {
        viewModelScope.launch {
            try {
                // Idle marks the request as in flight, which Merger turns into a loading resource.
                loadingState.postValue(LoadState.Idle)
                val coupon = couponRepository.activateCoupon(coupon)
                // Replaces the list with just the returned coupon, posted before Success so that
                // the merge seeing Success reads it.
                couponList.postValue(listOf(coupon))
                loadingState.postValue(LoadState.Success)
            } catch (t: Throwable) {
                // couponList is left as it was, and uiState carries the error.
                loadingState.postValue(LoadState.Error(t))
            }
        }
    }

    private class Merger(
            private val mediator: MediatorLiveData<Resource<List<Coupon>>>,
            private val loadingState: MutableLiveData<LoadState>,
            private val couponList: MutableLiveData<List<Coupon>>
    ) : (Any?) -> Unit {
        override fun invoke(data: Any?) {
            update(data)
        }

        private fun update(data: Any?) {
            val mState = mediator.value
            val lState = loadingState.value
            val cList = couponList.value
            if (mState == null || lState == null ||
                    cList == null) return

            val newState = Resource<List<Coupon>>()
            // Example: right after init, lState is Loading, so uiState is a success with an empty
            // list; after a successful submit it is Success and carries cList.
            val loaded = when (lState) {
                is LoadState.Loading -> {
                    newState.success(emptyList())
                }
                is LoadState.Idle -> {
                    newState.loading()
                }
                is LoadState.Success -> {
                    newState.success(cList)
                }
                is LoadState.Error -> {
                    newState.error(lState.error)
                }
            }
            mediator.value = loaded
        }
    }
}
