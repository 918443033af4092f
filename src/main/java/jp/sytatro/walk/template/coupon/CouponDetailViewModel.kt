/*
 * Runs coupon and auth-state operations on viewModelScope and publishes their outcomes through
 * LiveData. state receives the auth state loaded from PurchaseDataSource. couponLoaded tells
 * whether the stored copy of a coupon has been used. deleteResult fires once a delete attempt
 * ends. Failures in the coupon methods are logged through AppLogger and are not shown to
 * observers.
 */
package jp.sytatro.walk.template.coupon

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dto.Coupon
import dto.ProgressState
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.AppLogger
import app.data.source.PointDataSource
import app.data.source.PurchaseDataSource

@HiltViewModel
class CouponDetailViewModel @Inject constructor(
    private val couponRepository: PointDataSource,
    private val meRepository: PurchaseDataSource
) :
    ViewModel() {

    val state =
        MutableLiveData<ProgressState>()

    val couponLoaded = MutableLiveData<Boolean>()

    val deleteResult = MutableLiveData<Unit>()

    fun loadMe() {
        viewModelScope.launch {
            val me = meRepository.loadLocalAuthState()
            state.postValue(me)
        }
    }

    fun loadCoupon(coupon: Coupon) {
        viewModelScope.launch {
            try {
                // Nothing is published when the fetch completes, so observers get no signal of
                // success or failure.
                couponRepository.fetchCoupon(coupon)
            } catch (e: Throwable) {
                AppLogger.error(e)
            }
        }
    }

    fun checkCoupon(coupon: Coupon) {
        viewModelScope.launch {
            try {
                val result = couponRepository.loadStoredCoupon(coupon)
                // This is true only when a stored coupon exists and its usedAt is non-null. A null
                // result gives false, the same value that a thrown error gives.
                couponLoaded.value = result?.usedAt != null
            } catch (e: Throwable) {
                AppLogger.error(e)
                couponLoaded.value = false
            }
        }
    }

    fun deleteCoupon(coupon: Coupon) {
        viewModelScope.launch {
            try {
                couponRepository.deleteStoredCoupon(coupon)
                // Both branches emit Unit, so observers learn only that the attempt ended, not
                // whether it succeeded.
                deleteResult.value = Unit
            } catch (e: Throwable) {
                AppLogger.error(e)
                deleteResult.value = Unit
            }
        }
    }

    fun updateState(progressState: ProgressState) {
        viewModelScope.launch {
            // Unlike the coupon methods, this method and loadMe do not catch exceptions.
            meRepository.saveLocalAuthState(progressState)
        }
    }
}
