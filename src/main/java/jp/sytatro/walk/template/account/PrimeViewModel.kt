/*
 * Exposes the purchase data source's stream of users as LiveData and drops consecutive equal
 * emissions.
 */
package jp.sytatro.walk.template.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.distinctUntilChanged
import dto.Me
import app.data.source.PurchaseDataSource
import javax.inject.Inject

class PrimeViewModel @Inject constructor(
        private val meRepository: PurchaseDataSource
) : ViewModel() {

    /**
     * emitSource forwards each value of the flow-backed LiveData while this LiveData has
     * observers.
     */
    val meLiveData: LiveData<List<Me>> = liveData { emitSource(meRepository.observeMe().distinctUntilChanged().asLiveData()) }
}
