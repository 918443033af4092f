package jp.sytatro.walk.template.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import dto.Me
import app.data.source.PurchaseDataSource

class PrimeViewModel(
        private val meRepository: PurchaseDataSource
) : ViewModel() {

    /**
     * The flow is collected only while the LiveData has active observers.
     */
    val meLiveData: LiveData<List<Me>> = liveData { emitSource(ku.g_2.k(meRepository.meFlow()).asLiveData()) }
}
