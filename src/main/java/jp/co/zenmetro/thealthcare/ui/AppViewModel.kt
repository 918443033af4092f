/*
 * Exposes two LiveData values to the UI: a one-shot route parsed from the stored deep link, and
 * lists from observeUnreadCounts with empty ones removed and consecutive duplicates dropped.
 * clearDeepLink removes the stored link on the view model's scope.
 */
package jp.co.zenmetro.thealthcare.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.data.source.LaunchStateDataSource
import app.data.source.PurchaseDataSource
import app.model.DeepLinkRoute

class AppViewModel @Inject constructor(
    private val meRepository: PurchaseDataSource,
    private val launcherRepository: LaunchStateDataSource,
) : ViewModel() {

    /**
     * Loads and parses once when first observed, then emits a single route.
     */
    val launchRoute =
        liveData {
            val state = launcherRepository.loadDeepLink()
            val route = DeepLinkRoute.parse2(state)
            emit(route)
        }

    fun clearDeepLink() {
        viewModelScope.launch {
            launcherRepository.clearDeepLink()
        }
    }

    /**
     * Empty lists are filtered before distinctUntilChanged, so [a], [], [a] reaches observers as
     * one [a].
     */
    val subscriptionStatus =
        liveData {
            val sourceFlow = meRepository.observeUnreadCounts()
            val filteredFlow = FilteredFlow(sourceFlow)
            emitSource(filteredFlow.distinctUntilChanged().asLiveData())
        }
}
