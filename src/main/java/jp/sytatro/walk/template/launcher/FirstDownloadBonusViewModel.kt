/*
 * Stores LaunchState.FirstDownload through the launch state data source in a viewModelScope
 * coroutine. The call returns at once, and the save is cancelled if the view model is cleared
 * before it finishes.
 */
package jp.sytatro.walk.template.launcher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.source.LaunchStateDataSource
import jp.sytatro.walk.template.core.domain.value.LaunchState
import javax.inject.Inject
import kotlinx.coroutines.launch

class FirstDownloadBonusViewModel @Inject constructor(
    private val repository: LaunchStateDataSource
) : ViewModel() {

    fun markFirstDownload() {
        viewModelScope.launch {
            repository.saveLaunchState(LaunchState.FirstDownload)
        }
    }
}
