package jp.sytatro.walk.template.coupon

import androidx.lifecycle.ViewModel
import androidx.lifecycle.c0_2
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
        c0_2<ProgressState>()

    val couponLoaded = c0_2<Boolean>()

    val deleteResult = c0_2<Unit>()

    fun loadMe() {
        viewModelScope.launch {
            val me = meRepository.queryProducts()
            state.p(me)
        }
    }

    fun loadCoupon(coupon: Coupon) {
        viewModelScope.launch {
            try {
                // Failures here are only logged; nothing is published to observers.
                couponRepository.insertPoint(coupon)
            } catch (e: Throwable) {
                AppLogger.error(e)
            }
        }
    }

    fun checkCoupon(coupon: Coupon) {
        viewModelScope.launch {
            try {
                val result = couponRepository.savePoint(coupon)
                // True only when the saved coupon has a usedAt time; a null result or any failure
                // both report false.
                couponLoaded.n(result?.usedAt != null)
            } catch (e: Throwable) {
                AppLogger.error(e)
                couponLoaded.n(false)
            }
        }
    }

    fun deleteCoupon(coupon: Coupon) {
        viewModelScope.launch {
            try {
                couponRepository.removePoint(coupon)
                deleteResult.n(Unit)
            } catch (e: Throwable) {
                AppLogger.error(e)
                // deleteResult fires after success and failure alike, so observers learn the call
                // ended, not whether the delete succeeded.
                deleteResult.n(Unit)
            }
        }
    }

    fun updateState(progressState: ProgressState) {
        viewModelScope.launch {
            meRepository.loadPurchaseHistory(progressState)
        }
    }
}
