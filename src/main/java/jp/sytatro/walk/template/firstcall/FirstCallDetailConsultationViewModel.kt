/*
 * Holds and shapes the chat thread of one first-call consultation for the screen, which the
 * assisted FirstCallDetailSource identifies. Three private LiveData sources feed one
 * MediatorLiveData, and it rebuilds uiState whenever any of them changes: the load state, the
 * message list and the last scroll request. loadConsultationDetail fetches the thread, turns each
 * entry into a MeMessage or ConsultantMessage and reorders them with arrangeMessages. The select,
 * collapse, expand and attachImage actions then rebuild the list with one message, matched by
 * message id, replaced, and post a new scroll request. sendReply posts the reply and then reloads
 * the thread, while progressState is read from and written to meRepository separately.
 */
package jp.sytatro.walk.template.firstcall

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dto.ChatMessage
import dto.ChatMessage.ConsultantMessage
import dto.ChatMessage.MeMessage
import dto.FirstCallDetailItem
import dto.LatestSelection
import dto.ProgressState
import dto.ScrollState
import java.io.File
import jp.sytatro.walk.template.core.domain.value.FirstCallDetailSource
import android.webkit.MimeTypeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import app.walk.FirstCallReplyData
import app.walk.LoadState
import app.walk.Resource
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import photo.BitmapUtils
import app.data.source.FileDataSource2
import app.data.source.PurchaseDataSource

/**
 * The two data sources come from the injection graph and the detail source is supplied per screen
 * through AssistedFactory, so instances must be built through provideFactory rather than a plain
 * ViewModelProvider.
 */
class FirstCallDetailConsultationViewModel @AssistedInject constructor(
    private val meRepository: PurchaseDataSource,
    private val firstCallRepository: FileDataSource2,
    @Assisted private val firstCallDetailSource: FirstCallDetailSource
) : ViewModel() {

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(firstCallDetailSource: FirstCallDetailSource): FirstCallDetailConsultationViewModel
    }

    companion object {

        /**
         * The returned factory ignores modelClass and always builds this view model, so it must
         * only be asked for FirstCallDetailConsultationViewModel; asking for another class fails
         * with a ClassCastException where the result is used.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            firstCallDetailSource: FirstCallDetailSource,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(firstCallDetailSource) as T
            }
        }
    }

    /**
     * Starts as Idle so uiState has a defined state before loadConsultationDetail runs.
     */
    private val loadState: MutableLiveData<LoadState> = MutableLiveData(LoadState.Idle)

    /**
     * Holds the display list in its arranged order; every action posts a new list built from the
     * current one instead of mutating it.
     */
    private val messages = MutableLiveData<List<ChatMessage>>(emptyList())

    /**
     * Records what caused the last list change so the mediator can pick a scroll behavior: None
     * after a load, LatestWithOffset after expanding, Unselected after the other edits.
     */
    private val scrollState = MutableLiveData<LatestSelection>(LatestSelection.Unselected)

    /**
     * All three sources feed the same mediator, and any change rebuilds the whole Resource from
     * the current values of all three, not only from the one that fired; distinctUntilChanged then
     * drops a result equal to the previous one.
     */
    val uiState: LiveData<Resource<List<FirstCallDetailItem>>> = MediatorLiveData<Resource<List<FirstCallDetailItem>>>().apply {
        value = Resource<List<FirstCallDetailItem>>()
        listOf<LiveData<*>>(loadState, messages, scrollState).forEach { source ->
            addSource(source) {
                val resource = value
                val loadResult = loadState.value
                val messageList = messages.value
                val latestSelection = scrollState.value
                // While any of the values is missing the handler returns without emitting, so the
                // previous state stays in place.
                if (resource == null || loadResult == null || messageList == null || latestSelection == null) {
                    return@addSource
                }
                // Success is the only state built with the message data, as a single
                // FirstCallDetailItem plus a scroll instruction; Error passes the thrown exception
                // through.
                value = when (loadResult) {
                    is LoadState.Idle -> Resource<List<FirstCallDetailItem>>().idle()
                    is LoadState.Loading -> Resource<List<FirstCallDetailItem>>().loading()
                    is LoadState.Success -> Resource<List<FirstCallDetailItem>>().success(
                        listOf(
                            FirstCallDetailItem(
                                messages = messageList,
                                firstCallItemScroll = when (latestSelection) {
                                    is LatestSelection.Unselected -> {
                                        ScrollState.Initial
                                    }
                                    is LatestSelection.None -> {
                                        // Scrolls to the newest message by timestamp whose
                                        // chosenConsultantId equals its consultantId, using its
                                        // index in the displayed list. Example: with five messages
                                        // where the latest such message sits at index 3 this gives
                                        // Latest(3); if none match the position is the list size,
                                        // 5, and an empty list gives 0.
                                        val position = when {
                                            messageList.isEmpty() -> 0
                                            else -> {
                                                messageList
                                                    .filter { it.chosenConsultantId == it.consultantId }
                                                    .sortedBy { it.message.timestamp }
                                                    .lastOrNull()
                                                    ?.let {
                                                        messageList.indexOf(it)
                                                    } ?: messageList.size
                                            }
                                        }
                                        ScrollState.Latest(position)
                                    }
                                    is LatestSelection.LatestWithOffset -> {
                                        // Keeps the position passed to expandMessage and adds the
                                        // fixed offset 30.
                                        ScrollState.LatestWithOffset(latestSelection.selectedPosition, 30)
                                    }
                                }
                            )
                        )
                    )
                    is LoadState.Error -> Resource<List<FirstCallDetailItem>>().error(loadResult.throwable)
                }
            }
        }
    }.distinctUntilChanged()

    /**
     * Has no initial value; it is filled only by loadProducts and is not part of uiState.
     */
    val progressState = MutableLiveData<ProgressState>()

    /**
     * Reads the stored progress state from meRepository and sets it directly, which is allowed
     * because viewModelScope runs on the main dispatcher.
     */
    fun loadProducts() {
        viewModelScope.launch {
            progressState.value = meRepository.loadLocalAuthState()
        }
    }

    /**
     * Clears the attachment of the given message: the file held by selectedMessageItem is deleted
     * and the matching entry is replaced by a copy with no file. Because this runs on the IO
     * dispatcher, both LiveData updates use postValue.
     */
    fun selectMessage(selectedMessageItem: ConsultantMessage) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                messages.value?.let { currentMessages ->
                    messages.postValue(mutableListOf<ChatMessage>().apply {
                        currentMessages.forEach { message ->
                            when (message) {
                                is MeMessage -> add(message)
                                is ConsultantMessage -> add(
                                    when {
                                        // The replacement is built from the argument, not from the
                                        // list entry, so any other field that differs in
                                        // selectedMessageItem is carried into the list as well.
                                        message.message.id == selectedMessageItem.message.id -> {
                                            selectedMessageItem.attachedImageFile?.delete()
                                            selectedMessageItem.copy(attachedImageFile = null)
                                        }
                                        else -> {
                                            message
                                        }
                                    }
                                )
                            }
                        }
                    }.also {
                        // Unselected makes the mediator emit ScrollState.Initial for this change
                        // rather than jumping to the latest message.
                        scrollState.postValue(LatestSelection.Unselected)
                    })
                }
            }
        }
    }

    /**
     * Posts Loading, fetches the thread by the source id, builds the display list, then posts the
     * None scroll request, the list and Success in that order. A null result is turned into a
     * NullPointerException by !!, and that or any repository failure is posted as Error.
     */
    fun loadConsultationDetail() {
        viewModelScope.launch {
            try {
                loadState.postValue(LoadState.Loading)
                val consultationDetail = firstCallRepository
                    .getFirstCallConsultationDetail(firstCallDetailSource.id)!!
                mutableListOf<ChatMessage>().apply {
                    for (consultationItem in consultationDetail.messages) {
                        // An entry with no consultant is the user's own message; its
                        // chosenConsultantName stays null here and is filled in by
                        // arrangeMessages.
                        if (consultationItem.consultant == null) {
                            add(
                                MeMessage(
                                    category = consultationDetail.category,
                                    message = consultationItem,
                                    review = consultationDetail.review,
                                    chosenConsultantId = consultationDetail.chosenConsultantId,
                                    chosenConsultantName = null
                                )
                            )
                        } else {
                            // The remaining reply count is three minus the number of the user's
                            // own messages, never below zero. Example: one own message gives 2,
                            // three or more give 0. Every ConsultantMessage in the thread gets the
                            // same count.
                            consultationDetail
                                .messages
                                .filter { it.consultant == null }
                                .size
                                .let {
                                    if (3 > it) {
                                        3 - it
                                    } else {
                                        0
                                    }
                                }.let { replyAvailableCount ->
                                    add(
                                        ConsultantMessage(
                                            category = consultationDetail.category,
                                            message = consultationItem,
                                            review = consultationDetail.review,
                                            chosenConsultantId = consultationDetail.chosenConsultantId,
                                            replyAvailable = false,
                                            replyAvailableCount = replyAvailableCount,
                                            expanded = false,
                                            null,
                                            attachedImageFile = null
                                        )
                                    )
                                }
                        }
                    }
                }.let { consultationMessages ->
                    scrollState.postValue(LatestSelection.None)
                    // The scroll request is posted before the list so the mediator already sees
                    // None when the new messages arrive; Success is posted last, and until it
                    // arrives the mediator keeps emitting Loading without data.
                    messages.postValue(consultationMessages.arrangeMessages())
                }
                loadState.postValue(LoadState.Success)
            } catch (throwable: Throwable) {
                loadState.postValue(LoadState.Error(throwable))
            }
        }
    }

    /**
     * If no message has a chosen consultant, every ConsultantMessage is opened for reply and the
     * order is kept. Otherwise the first message stays at the head and the rest are regrouped.
     * Messages whose chosenConsultantId equals consultantId form an active block, and both groups
     * are sorted by timestamp. The active block is inserted as one run before the first other
     * message that is not earlier than the block's first message.
     */
    private fun List<ChatMessage>.arrangeMessages(): List<ChatMessage> = when (firstOrNull { it.chosenConsultantId != null }) {
        null -> {
            map {
                if (it is ConsultantMessage) {
                    it.copy(replyAvailable = true)
                } else {
                    it
                }
            }
        }
        else -> {
            mutableListOf<ChatMessage>().apply {
                // The branch is only reached when some element matched, so the list is not empty
                // and first() and subList(1, size) are in range; the head message stays in place
                // whichever group it belongs to.
                add(this@arrangeMessages.first())
                this@arrangeMessages.subList(1, this@arrangeMessages.size).let { allMessages ->
                    // アクティブ補完者 + 申し込み補完者
                    val activeMessages = allMessages
                        .filter { it.chosenConsultantId == it.consultantId }
                        .sortedBy { it.message.timestamp }
                        .let { sortedMessages ->
                            sortedMessages.mapIndexed { index, chatMessage ->
                                when (chatMessage) {
                                    is MeMessage -> {
                                        // The name comes from the first ConsultantMessage after
                                        // index 0 written by the chosen consultant. If there is
                                        // none, the MeMessage keeps its null name.
                                        allMessages
                                            .firstOrNull { it is ConsultantMessage && it.consultantId == it.chosenConsultantId }
                                            ?.let {
                                                chatMessage.copy(
                                                    chosenConsultantName = it.message.consultant?.name
                                                )
                                            }
                                            ?: chatMessage
                                    }
                                    is ConsultantMessage -> {
                                        // Only the last message of the active block is opened for
                                        // reply, and only if it is a ConsultantMessage with
                                        // replies left and no review; every other consultant
                                        // message keeps the replyAvailable false it got while
                                        // loading.
                                        if (index == sortedMessages.lastIndex) {
                                            when {
                                                chatMessage.replyAvailableCount > 0 && chatMessage.review == null -> {
                                                    chatMessage.copy(replyAvailable = true)
                                                }
                                                else -> {
                                                    chatMessage
                                                }
                                            }
                                        } else {
                                            chatMessage
                                        }
                                    }
                                }
                            }
                        }
                    // 他の補完者
                    val otherMessages = allMessages
                        .filter { it.chosenConsultantId != it.consultantId }
                        .sortedBy { it.message.timestamp }
                    // Example of the merge: active timestamps 10 and 20 and other timestamps 5 and
                    // 15 give head, 5, 10, 20, 15. An other message with the same timestamp as the
                    // first active one is not before it, so the active block goes ahead of it.
                    if (otherMessages.isEmpty()) {
                        addAll(activeMessages)
                    } else {
                        val first = activeMessages.first()
                        var inserted = false
                        otherMessages.forEach {
                            when {
                                !inserted -> {
                                    when {
                                        it.message.timestamp.isBefore(first.message.timestamp) -> {
                                            add(it)
                                        }
                                        else -> {
                                            // 条件を満たさなくなった位置でアクティブ補完者のメッセージをまとめて挿入する
                                            addAll(activeMessages)
                                            add(it)
                                            inserted = true
                                        }
                                    }
                                }
                                else -> {
                                    add(it)
                                }
                            }
                        }
                        // If every other message is earlier than the active block, the block is
                        // appended at the end.
                        if (!inserted) {
                            addAll(activeMessages)
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the matching ConsultantMessage with a collapsed copy of the argument and resets
     * scrolling to its initial state; unlike selectMessage and attachImage, it runs on the main
     * dispatcher.
     */
    fun collapseMessage(messageItem: ConsultantMessage) {
        viewModelScope.launch {
            messages.value?.let { currentMessages ->
                messages.postValue(mutableListOf<ChatMessage>().apply {
                    currentMessages.forEach { message ->
                        when (message) {
                            is MeMessage -> add(message)
                            is ConsultantMessage -> {
                                when {
                                    message.message.id == messageItem.message.id -> {
                                        add(messageItem.copy(expanded = false))
                                    }
                                    else -> {
                                        add(message)
                                    }
                                }
                            }
                        }
                    }
                }.also {
                    scrollState.postValue(LatestSelection.Unselected)
                })
            }
        }
    }

    /**
     * Does the same rebuild as collapseMessage but marks the message expanded, and passes the
     * caller's position on so the mediator emits LatestWithOffset for it.
     */
    fun expandMessage(
        position: Int,
        messageItem: ConsultantMessage
    ) {
        viewModelScope.launch {
            messages.value?.let { currentMessages ->
                messages.postValue(mutableListOf<ChatMessage>().apply {
                    currentMessages.forEach { message ->
                        when (message) {
                            is MeMessage -> add(message)
                            is ConsultantMessage -> {
                                when {
                                    message.message.id == messageItem.message.id -> {
                                        add(messageItem.copy(expanded = true))
                                    }
                                    else -> {
                                        add(message)
                                    }
                                }
                            }
                        }
                    }
                }.also {
                    scrollState.postValue(LatestSelection.LatestWithOffset(position))
                })
            }
        }
    }

    fun sendReply(firstCallReplyData: FirstCallReplyData) {
        viewModelScope.launch {
            // Loading is posted before the request, so the screen shows progress for the whole
            // reply and reload.
            loadState.postValue(LoadState.Loading)
            try {
                // If the reply fails, await rethrows the failure. It is caught below as Error and
                // the reload is skipped.
                supervisorScope {
                    async {
                        firstCallRepository.postFirstCallAnswerReply(
                            firstCallReplyData.id,
                            firstCallReplyData.content,
                            firstCallReplyData.attachedImageFile
                        )
                    }.await()
                    // loadConsultationDetail starts its own coroutine in viewModelScope, so
                    // sendReply does not wait for the reload; failures of the reload are posted by
                    // that coroutine, not by the catch below.
                    loadConsultationDetail()
                }
            } catch (throwable: Throwable) {
                loadState.postValue(LoadState.Error(throwable))
            }
        }
    }

    /**
     * Does nothing when messageItem is null. Otherwise it decodes the image at uri scaled for a
     * maxSize by maxSize box, saves it in the app's files directory and attaches the saved file to
     * the matching message. If decoding or saving yields null, the list stays unchanged.
     */
    fun attachImage(
        context: Context,
        maxSize: Int,
        uri: Uri,
        messageItem: ConsultantMessage?
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                messageItem ?: return@withContext
                // The compress format comes from the extension that MimeTypeMap gives for the
                // content type of the uri, and the base name is the fixed prefix joined by an
                // underscore to the current local time to the second.
                BitmapUtils.decodeSampledBitmap(
                    context = context,
                    uri = uri,
                    reqWidth = maxSize,
                    reqHeight = maxSize
                )?.let { bitmap ->
                    BitmapUtils.toCompressFormat(
                        MimeTypeMap.getSingleton().getExtensionFromMimeType(
                            context.contentResolver.getType(uri)
                        )
                    ).let { compressFormat ->
                        BitmapUtils.saveBitmap(
                            context = context,
                            bitmap = bitmap,
                            baseName = String.format(
                                "%s_%s",
                                "first_call_consult_image",
                                ZonedDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                            ),
                            suffix = compressFormat
                        )?.let { fileName ->
                            File(context.filesDir, fileName)
                                .let { file ->
                                    when {
                                        // 2097152 bytes is 2 MiB; a saved file of that size or
                                        // larger goes through compressFileToLimit with the same
                                        // limit, and a new File for the same name is then used so
                                        // its length is read afresh.
                                        file.length() >= 2097152 -> {
                                            BitmapUtils.compressFileToLimit(
                                                context = context,
                                                file = file,
                                                suffix = compressFormat,
                                                inSampleSize = 1,
                                                quality = 100,
                                                maxLength = 2097152
                                            )
                                            File(context.filesDir, fileName)
                                        }
                                        else -> {
                                            file
                                        }
                                    }
                                }
                                .let {
                                    // Updates the list the same way selectMessage does, placing
                                    // the saved file on a copy of messageItem and resetting
                                    // scrolling to Unselected.
                                    messages.value?.let { currentMessages ->
                                        messages.postValue(mutableListOf<ChatMessage>().apply {
                                            currentMessages.forEach { message ->
                                                when (message) {
                                                    is MeMessage -> add(message)
                                                    is ConsultantMessage -> {
                                                        when {
                                                            message.message.id == messageItem.message.id -> {
                                                                add(messageItem.copy(attachedImageFile = it))
                                                            }
                                                            else -> {
                                                                add(message)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }.also {
                                            scrollState.postValue(LatestSelection.Unselected)
                                        })
                                    }
                                }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the progress state through meRepository without updating progressState; loadProducts
     * must be called to read it back.
     */
    fun saveLocalAuthState(state: ProgressState) {
        viewModelScope.launch {
            meRepository.saveLocalAuthState(state)
        }
    }
}
