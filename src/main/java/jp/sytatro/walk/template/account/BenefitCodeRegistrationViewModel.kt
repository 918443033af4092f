package jp.sytatro.walk.template.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.data.source.PurchaseDataSource
import app.walk.LoadState
import app.walk.Resource
import jp.sytatro.walk.template.core.domain.entity.Benefit
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import javax.inject.Inject

class BenefitCodeRegistrationViewModel @Inject constructor(
    private val meRepository: PurchaseDataSource
) : ViewModel() {

    /**
     * Starting in Idle makes the first combined value an idle resource.
     */
    private val stateLiveData = MutableLiveData<LoadState>(LoadState.Idle)
    private val benefitLiveData = MutableLiveData<List<Benefit>>(emptyList())

    // Rebuilds the resource whenever the load state or the benefits change.
    private val combinedState = MediatorLiveData<Resource<List<Benefit>>>().apply {
        value = Resource()
    }.also {
        // Both sources run the same rebuild, so each change yields a fresh Resource built from the
        // current values of both.
        for (source in listOf(stateLiveData, benefitLiveData)) {
            it.addSource(source) { _ ->
                val currentState = it.value
                val state = stateLiveData.value
                val benefits = benefitLiveData.value

                // No value is emitted while either source or the current value is null.
                if (currentState != null
                    && (state != null && benefits != null)
                ) {
                    val newState = Resource<List<Benefit>>()
                    currentState.let {
                        _ ->
                        it.value = when (state) {
                            is LoadState.Loading -> newState.loading()
                            is LoadState.Idle -> newState.idle()
                            is LoadState.Success -> newState
                                .success(benefits)
                            is LoadState.Error -> newState.error(
                                state.throwable
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A value equal to the previous one is not delivered again.
     */
    val state: LiveData<Resource<List<Benefit>>> = combinedState.distinctUntilChanged()

    fun submitBenefitCode(benefitCode: String) {
        viewModelScope.launch {
            try {
                // Loading is posted before the lookup, so a stale Success or Error from an earlier
                // submit is replaced.
                stateLiveData.postValue(LoadState.Loading)
                val benefit = meRepository.registerBenefitCode(benefitCode)
                // The list is posted before Success, so the Success rebuild already sees the new
                // benefit. The in-between rebuild still reads Loading.
                benefitLiveData.postValue(listOf(benefit))
                stateLiveData.postValue(LoadState.Success)
            } catch (t: Throwable) {
                // Any failure from registerBenefitCode ends in Error, and the benefit list keeps
                // its previous value.
                stateLiveData.postValue(LoadState.Error(t))
            }
        }
    }

    private val benefitCodeResult = liveData {
        val benefit = meRepository.observeMe().distinctUntilChanged().asLiveData()
        emitSource(benefit)
    }
}
