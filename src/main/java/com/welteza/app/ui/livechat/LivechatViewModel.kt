/*
 * Connects the livechat repository to the screen through three LiveData streams: view state,
 * content items and attachment items. A single LivechatViewStateImpl is built from a snapshot of
 * the repository environment. It serves both as the view state and as the cache that turns
 * environment updates into list items. The init block posts that snapshot, marks the chat as in
 * use and starts observing the environment; each update is diffed by the cache, and only the
 * affected streams are posted again. User actions go straight to the repository, and onCleared
 * undoes the setup.
 */
package com.welteza.app.ui.livechat

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCEnvironment
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.livechat.LCUsingState
import com.welteza.app.repository.LivechatRepository
import com.welteza.app.ui.livechat.mapper.LivechatContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleItem

class LivechatViewModel(
    private val repository: LivechatRepository,
    mapper: LivechatContentMapper,
    application: Application,
) : BaseViewModel() {

    private val _contentViewItems = MutableLiveData<List<FlexibleItem>>()
    val contentViewItems: LiveData<List<FlexibleItem>> = _contentViewItems

    private val _attachmentsViewItems = MutableLiveData<List<FlexibleItem>>()
    val attachmentsViewItems: LiveData<List<FlexibleItem>> = _attachmentsViewItems

    /**
     * Built from the repository's current environment snapshot, so init can post content before
     * environmentLiveData emits anything.
     */
    private val viewStateImpl = LivechatViewStateImpl(
        repository.environment(),
        mapper,
        application,
    )

    /**
     * Always receives the same viewStateImpl instance; its bundle is recomputed on every read, so
     * observers see the latest cached chat and attachments.
     */
    private val _viewState = MutableLiveData<LivechatViewState>()
    val viewState: LiveData<LivechatViewState> = _viewState

    private val livechatCache: LivechatCache = viewStateImpl

    private val environmentObserver: NonNullObserver<LCEnvironment> =
        object : NonNullObserver<LCEnvironment>() {
            override fun onChangedNonNull(value: LCEnvironment) {
                // The cache is updated first and reports which streams changed, so lists that did
                // not change are not posted again.
                livechatCache.applyEnvironment(value).run {
                    if (needNotifyViewState) {
                        notifyViewState(viewStateImpl)
                    }
                    if (needNotifyAttachments) {
                        notifyAttachmentsViewItems(livechatCache.attachmentsItems)
                    }
                    if (needNotifyContent) {
                        notifyContentViewItems(livechatCache.contentItems)
                    }
                }
            }
        }

    init {
        notifyViewState(viewStateImpl)
        notifyContentViewItems(livechatCache.contentItems)
        notifyAttachmentsViewItems(livechatCache.attachmentsItems)

        repository.newUsingState(LCUsingState.USING)
        // observeForever has no lifecycle owner, so this observer stays registered until onCleared
        // removes it; if the LiveData already holds a value it is delivered at once.
        repository.environmentLiveData.observeForever(environmentObserver)
    }

    /**
     * These actions return nothing; the view model shows their effects only when
     * environmentLiveData emits and environmentObserver runs.
     */
    fun scoreVisibleComment(message: LCMessage, comment: String) {
        repository.scoreVisibleComment(message, comment)
    }

    fun scoreNewComment(message: LCMessage, comment: String) {
        repository.scoreNewComment(message, comment)
    }

    fun scoreNewType(message: LCMessage, type: LCMessageType.Score.Type, comment: String) {
        repository.scoreNewType(message, type, comment)
    }

    fun scoreSend(message: LCMessage, comment: String) {
        repository.scoreSend(message, comment)
    }

    fun uploadAttachment(attachment: LCAttachment) {
        repository.uploadAttachment(attachment)
    }

    fun removeAttachment(attachment: LCAttachment) {
        repository.removeAttachment(attachment)
    }

    fun sendMessage() {
        repository.sendMessage()
    }

    fun sendMessageAgain(message: LCMessage) {
        repository.sendMessageAgain(message)
    }

    fun newEditableMessage(value: String) {
        repository.newChatTypedMessage(value)
    }

    override fun onCleared() {
        super.onCleared()

        repository.newUsingState(LCUsingState.NOT_USING)
        repository.environmentLiveData.removeObserver(environmentObserver)
        // Runs after removeObserver, so environmentObserver cannot write into the cache once it is
        // cleared.
        livechatCache.clearCache()
    }

    private fun notifyViewState(viewState: LivechatViewState) {
        _viewState.postValue(viewState)
    }

    private fun notifyContentViewItems(contentViewItems: List<FlexibleItem>) {
        _contentViewItems.postValue(contentViewItems)
    }

    private fun notifyAttachmentsViewItems(attachmentsViewItems: List<FlexibleItem>) {
        _attachmentsViewItems.postValue(attachmentsViewItems)
    }
}
