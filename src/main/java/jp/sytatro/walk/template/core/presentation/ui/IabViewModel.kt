/*
 * Applies a list of billing purchases through PurchaseDataSource on viewModelScope and reports the
 * outcome through the success or error LiveData. Both are set with postValue, so observers receive
 * the values on the main thread.
 */
package jp.sytatro.walk.template.core.presentation.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.data.source.PurchaseDataSource
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged

class IabViewModel @Inject constructor(
    private val meRepository: PurchaseDataSource,
) : ViewModel() {

    private val products = liveData {
        val flow = meRepository.observeMe()
        emitSource(flow.distinctUntilChanged().asLiveData())
    }
    val success = MutableLiveData<Unit>()
    val error = MutableLiveData<Throwable>()

    /**
     * Purchases are handled one at a time, in order. The first failure skips the rest and
     * fetchApplicationInfo, and posts the error instead.
     */
    fun consumePurchases(purchases: List<Purchase>) {
        viewModelScope.launch {
            try {
                purchases.forEach {
                    meRepository.handlePurchase(it)
                }
                // Runs once after every purchase has been handled. With an empty list no purchase
                // is handled, but this fetch still runs and success is still posted.
                meRepository.fetchApplicationInfo(false)
                success.postValue(Unit)
            } catch (tr: Throwable) {
                error.postValue(tr)
            }
        }
    }
}
