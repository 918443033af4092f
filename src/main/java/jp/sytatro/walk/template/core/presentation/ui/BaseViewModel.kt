/*
 * Runs the prompts a screen shows at launch. Each prompt reaches the UI as a one-shot event.
 * loadRallyList fills consentQueueLiveData, and processConsentQueue then hands out one consent or,
 * when none is left, starts loadRallyStatus. That step fetches the application info, keeps it in
 * rallyStateLiveData and fills messageQueueLiveData. It then picks one prompt: an update, a bonus,
 * an in-app message, a campaign dialog or none. Each later call to showNextInAppMessage releases
 * one queued message, and an empty queue falls through to showRallyDialog. The remaining public
 * methods launch a single repository write, and most of them only log a failure.
 */
package jp.sytatro.walk.template.core.presentation.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.source.AuthDataSource
import app.data.source.LaunchStateDataSource
import app.data.source.PurchaseDataSource
import app.data.source.RecordDataSource
import app.data.source.UserDataSource
import app.livedata.SingleLiveEvent
import logging.AppLogger
import app.model.UpdateStatus
import app.model.WalkRoute
import dto.ActionState
import dto.ApplicationInfo
import dto.CampaignRally
import dto.CampaignStatus
import dto.CpeEventStatus
import dto.ParticipationState
import java.util.LinkedList
import jp.sytatro.walk.template.core.domain.entity.Bonus
import jp.sytatro.walk.template.core.domain.entity.InAppMessage
import jp.sytatro.walk.template.core.domain.entity.UserConsent
import jp.sytatro.walk.template.core.domain.exceptions.InAppMessageDoingException
import jp.sytatro.walk.template.core.domain.value.CampaignRallyDialogSource
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * meRepository serves most of the flow: application info, update and in-app message state,
 * consents and message access records.
 */
class BaseViewModel @Inject constructor(
    private val meRepository: PurchaseDataSource,
    private val authorizationRepository: AuthDataSource,
    private val launcherRepository: LaunchStateDataSource,
    private val rallyRepository: RecordDataSource,
    private val cpeEventRepository: UserDataSource
) : ViewModel() {
    /**
     * Set only by loadRallyStatus and posted, not set, so it stays null until the first load
     * succeeds and the main thread applies the post.
     */
    private val rallyStateLiveData = MutableLiveData<ApplicationInfo>()
    /**
     * Sent as the last step of the chain, when the loaded state has no campaign resource.
     */
    val rallyNoneEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<Throwable>()
    /**
     * Carries an InAppMessageDoingException when the stored in-app message state is not Nothing,
     * in place of handing out the message queue again.
     */
    val inAppMessageDoingEvent = SingleLiveEvent<Throwable>()
    val consentRequiredEvent = SingleLiveEvent<UpdateStatus>()
    val dialogStatusEvent = SingleLiveEvent<Bonus>()
    val campaignRallySourceEvent = SingleLiveEvent<CampaignRallyDialogSource>()
    val authorizedEvent = SingleLiveEvent<Unit>()
    val inAppMessageEvent = SingleLiveEvent<InAppMessage>()
    val pendingConsentEvent = SingleLiveEvent<UserConsent>()
    val rallyUpdatedEvent = SingleLiveEvent<Unit>()
    val messageConsumedEvent = SingleLiveEvent<Unit>()
    val statusUpdateEvent = SingleLiveEvent<CpeEventStatus>()

    /**
     * Each queue is changed in place: the head is removed and the same list is set back, which
     * notifies observers without making a copy.
     */
    private val messageQueueLiveData = MutableLiveData<LinkedList<InAppMessage>>()
    private val consentQueueLiveData = MutableLiveData<LinkedList<UserConsent>>()

    private fun processConsentQueue() {
        viewModelScope.launch {
            // A null queue goes straight to loadRallyStatus, the same as an empty one.
            consentQueueLiveData.value?.let {
                // Only one consent is taken per call, and when one is sent, loadRallyStatus does
                // not run in this call.
                val consent = it.pollFirst()
                when {
                    consent != null -> {
                        pendingConsentEvent.value = consent
                    }
                    else -> {
                        loadRallyStatus()
                    }
                }
                consentQueueLiveData.value = it
            }
                ?: run {
                    loadRallyStatus()
                }
        }
    }

    private fun loadRallyStatus() {
        viewModelScope.launch {
            try {
                // The state is stored before any early return below, so updateRallyDialog and
                // showRallyDialog can still read it.
                val state = meRepository.fetchApplicationInfo(true)
                rallyStateLiveData.postValue(state)

                // While the stored update state is Doing, the state is kept but no prompt is
                // chosen; resetAuthorization sets it back to Nothing.
                if (meRepository.loadAppUpdateState() == ParticipationState.Doing) {
                    return@launch
                }

                // Checks run in a fixed order, and the first match ends the run: a Required or
                // Recommended update, then a Net T member (asked to register a T card), then an
                // action that isn't Nothing.
                when (state.clientVersionStatus) {
                    UpdateStatus.Required,
                    UpdateStatus.Recommended -> {
                        consentRequiredEvent.value = state.clientVersionStatus
                        return@launch
                    }
                    else -> {
                        if (state.me.isNetTMember) {
                            messageConsumedEvent.value = Unit
                            return@launch
                        }
                        // This is reached only for a current client version and a user who is not
                        // a Net T member.
                        val outcome = meRepository.loadInAppMessageState()
                        if (outcome != ActionState.Nothing) {
                            inAppMessageDoingEvent.value =
                                InAppMessageDoingException("InAppMessage is doing.")
                            return@launch
                        }
                    }
                }
                // Mark the in-app message flow as running before the queue is handed out
                if (state.inAppMessages.isNotEmpty()) {
                    meRepository.saveInAppMessageState(ActionState.Doing)
                }
                // Set even when empty, so the queue always reflects the latest load. It is set, not
                // posted, because showNextInAppMessage below reads it right away.
                messageQueueLiveData.value = LinkedList(state.inAppMessages)
                // A daily login bonus wins over in-app messages; the queue is already filled for
                // showNextInAppMessage to release later.
                if (state.bonus.dailyLogin != null) {
                    dialogStatusEvent.value = state.bonus
                    return@launch
                }
                if (state.inAppMessages.isNotEmpty()) {
                    showNextInAppMessage()
                    return@launch
                }
                // Example: no bonus, no messages and a resource present gives a NotStarted
                // DashboardSource; with no resource, rallyNoneEvent is sent.
                val resource = state.campaignResource
                if (resource != null) {
                    campaignRallySourceEvent.value = CampaignRallyDialogSource.DashboardSource(
                        CampaignRally(status = CampaignStatus.NotStarted, campaignResource = resource)
                    )
                    return@launch
                } else {
                    rallyNoneEvent.value = Unit
                }
            } catch (t: Throwable) {
                AppLogger.error(t)
                errorEvent.value = t
            }
        }
    }

    fun checkCpeEventStatus() {
        viewModelScope.launch {
            try {
                val status = cpeEventRepository.loadCpeEventStatus()
                // A status that isn't eligible ends silently. One that needs a server retry is
                // re-sent and not shown, and otherwise it is posted to the UI.
                if (!status.isAppsFlyerEligible) return@launch
                if (status.isServerRetryNeeded) {
                    syncRallyStatus(status)
                    return@launch
                } else {
                    statusUpdateEvent.postValue(status)
                }
            } catch (t: Throwable) {
                AppLogger.error(t)
            }
        }
    }

    fun clearAllData() {
        viewModelScope.launch {
            try {
                // authorizedEvent is sent only after clearAllData succeeds. A failure is only
                // logged and sends no event.
                authorizationRepository.clearAllData()
                authorizedEvent.value = Unit
            } catch (t: Throwable) {
                AppLogger.error(t)
            }
        }
    }

    /**
     * Uses the bonus from the last loaded state; with no state or no daily login, it moves on to
     * the next in-app message.
     */
    fun updateRallyDialog() {
        val state = rallyStateLiveData.value
        if (state != null && state.bonus.dailyLogin != null) {
            dialogStatusEvent.value = state.bonus
            return
        } else {
            showNextInAppMessage()
        }
    }

    fun loadRallyList() {
        viewModelScope.launch {
            try {
                val consents = meRepository.fetchUserConsents()
                // Set, not posted: processConsentQueue reads the queue right away
                consentQueueLiveData.value = LinkedList(consents)
                processConsentQueue()
            } catch (t: Throwable) {
                AppLogger.error(t)
                errorEvent.value = t
            }
        }
    }

    /**
     * The same as showNextInAppMessage: it releases at most one queued message.
     */
    fun refreshMessageQueue() {
        showNextInAppMessage()
    }

    /**
     * Records a CLOSE access for the id, and a failure is only logged, so it never reaches
     * errorEvent.
     */
    fun closeRally(rallyId: Long) {
        viewModelScope.launch {
            try {
                meRepository.recordInAppMessageAccess(rallyId, WalkRoute.CLOSE)
            } catch (t: Throwable) {
                AppLogger.error(t)
            }
        }
    }

    /**
     * Records an impression for the id; a failure is logged and not shown to the UI.
     */
    fun markRallyRead(objectId: Long) {
        viewModelScope.launch {
            try {
                meRepository.recordInAppMessageImpression(objectId)
            } catch (t: Throwable) {
                AppLogger.error(t)
            }
        }
    }

    /**
     * Saves that the recommended update was checked, and sends no event either way.
     */
    fun syncMe() {
        viewModelScope.launch {
            meRepository.saveRecommendedUpdateChecked()
        }
    }

    /**
     * Stores the URL through launcherRepository; nothing is sent to the UI.
     */
    fun setLaunchUrl(url: String) {
        viewModelScope.launch {
            launcherRepository.saveDeepLink(url)
        }
    }

    /**
     * If the post or the save after it fails, the catch saves the status from switchRetryTarget
     * instead of the reset one.
     */
    fun syncRallyStatus(status: CpeEventStatus) {
        viewModelScope.launch {
            try {
                cpeEventRepository.postCpeEvent(status.rallyName)
                val reset = status.resetServerStatus()
                cpeEventRepository.saveCpeServerStatus(reset.serverStatus)
            } catch (t: Throwable) {
                // On failure, store the retry target status instead
                val updated = status.switchRetryTarget()
                cpeEventRepository.saveCpeServerStatus(updated.serverStatus)
            }
        }
    }

    /**
     * A failure here goes to errorEvent without being logged, unlike the other handlers.
     */
    fun onCampaignRallySelected(campaignRallySource: CampaignRallyDialogSource) {
        viewModelScope.launch {
            try {
                rallyRepository.selectCampaignRally(campaignRallySource.campaignRally.campaignResource.id)
                rallyUpdatedEvent.value = Unit
            } catch (t: Throwable) {
                errorEvent.value = t
            }
        }
    }

    /**
     * Reads the last loaded state, so before any successful load it always sends rallyNoneEvent.
     */
    fun showRallyDialog() {
        val state = rallyStateLiveData.value
        val resource = state?.campaignResource
        if (resource != null) {
            campaignRallySourceEvent.value = CampaignRallyDialogSource.DashboardSource(
                CampaignRally(status = CampaignStatus.NotStarted, campaignResource = resource)
            )
        } else {
            rallyNoneEvent.value = Unit
        }
    }

    /**
     * Example: with a queue of [a, b] and a published, a is sent and [b] is left. A null queue, an
     * empty one or an unpublished head resets the state to Nothing and goes to showRallyDialog.
     */
    fun showNextInAppMessage() {
        viewModelScope.launch {
            val queue = messageQueueLiveData.value
            if (queue != null) {
                val message = queue.pollFirst()
                // An unpublished head is dropped, and the messages behind it stay queued for a
                // later call.
                if (message == null || !message.isPublished()) {
                    meRepository.saveInAppMessageState(ActionState.Nothing)
                    showRallyDialog()
                } else {
                    inAppMessageEvent.value = message
                }
                messageQueueLiveData.value = queue
            } else {
                meRepository.saveInAppMessageState(ActionState.Nothing)
                showRallyDialog()
            }
        }
    }

    /**
     * Clears the Doing update state that makes loadRallyStatus stop after storing the state.
     */
    fun resetAuthorization() {
        viewModelScope.launch {
            meRepository.saveAppUpdateState(ParticipationState.Nothing)
        }
    }

}
