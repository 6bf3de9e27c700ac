/*
 * Connects the live chat repository to the screen by keeping one LiveChatViewStateProvider and
 * publishing it through three LiveData streams: messages3 for chat items, attachments for
 * attachment items, and viewState for the provider itself. The first init block posts the starting
 * values, and the second marks the repository as in use and registers the rating and environment
 * observers forever; onCleared undoes both. Each environment update is compared with the provider,
 * so only the parts that changed are rebuilt and posted. Files picked by the user arrive through
 * onActivityResult, are copied to a local path and handed to the repository for upload.
 */
package app.livechat2

import android.app.Activity
import android.app.Application
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResult
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCFileType
import com.welteza.app.util.getPathFromInputStreamUri
import java.io.File
import androidx.lifecycle.MutableLiveData
import app.ui.base3.BaseViewModel
import com.welteza.app.model.IS_QA
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.livechat.LCEnvironment
import com.welteza.app.model.livechat.LCUsingState
import com.welteza.app.model.uiMessage.UIMessage
import com.welteza.app.ui.livechatFlow.LiveChatViewStateProvider
import com.welteza.app.ui.livechatFlow.LivechatViewState
import app.domain.auth.LivechatRepository
import app.error.ErrorMessageMapper
import adapter.ListItem
import livechat2.ChatItemMapper

class LivechatViewModel(
    private val application: Application,
    livechatContentMapper: ChatItemMapper,
    val repository: LivechatRepository,
    val errorMessageHandler: ErrorMessageMapper
) : BaseViewModel() {


    val messages3 = MutableLiveData<List<ListItem>>()
    val attachments = MutableLiveData<List<ListItem>>()

    /**
     * Data for fragment
     */
    internal val chatState = LiveChatViewStateProvider(
        repository.getRatingLiveData().value, application, repository.getEnvironment(), livechatContentMapper
    )
    val viewState = MutableLiveData<LivechatViewState>()
    /**
     * Same object as chatState, not a copy: the observers, the click handlers and onCleared all
     * change this one provider, so every post to viewState carries the same instance.
     */
    internal val currentChatState = chatState

    /**
     * Only stored when created; it reads chatState and viewState once ratings arrive, and that
     * happens after both fields are set.
     */
    private val ratingObserver = RatingObserver(this)

    private val environmentObserver = object : NonNullObserver<LCEnvironment>() {

        override fun onChangedNonNull(value: LCEnvironment) {
            val chatState = currentChatState

            var needNotifyViewState: Boolean
            var needNotifyContent: Boolean
            var needNotifyAttachments: Boolean

            // chat & typing
            val needNotifyState = chatState.chat != value.chat

            // content is rebuilt only when the chat state or activation changes
            val needRebuildContent: Boolean
            if (needNotifyState) {
                // For example, a chat value that differs only outside state and activation reposts
                // the view state but leaves the items as they are, unless the message list changed
                // too.
                needRebuildContent =
                    !(chatState.chat.state == value.chat.state && chatState.chat.activation == value.chat.activation)
                chatState.chat = value.chat
                needNotifyViewState = true
            } else {
                needRebuildContent = false
                needNotifyViewState = false
            }

            val needNotifyTyping = chatState.typing != value.typing
            if (needNotifyTyping) {
                chatState.typing = value.typing
                needNotifyViewState = true
            }

            // content
            needNotifyContent = chatState.messages != value.messages || needRebuildContent
            if (needNotifyContent) {
                chatState.messages = value.messages
                chatState.typing = value.typing
                val content = chatState.contentMapper.buildChatItems(chatState.chat, chatState.messages)
                chatState.messageItems = content
            }

            // attachments
            needNotifyAttachments = chatState.attachments != value.attachments

            // The provider also holds the attachment items, so an attachment change reposts the
            // view state as well as the attachments stream.
            if (needNotifyAttachments) {
                chatState.attachments = value.attachments
                chatState.attachmentItems = chatState.contentMapper.toAttachmentItems(value.attachments)
                needNotifyViewState = true
            }

            val applyResult = ApplyResult(
                needNotifyContent = needNotifyContent,
                needNotifyViewState = needNotifyViewState,
                needNotifyAttachments = needNotifyAttachments
            )
            logger.logWithTag("applyResult= $applyResult", "LIVE_CHAT_DEBUG_TAG")

            /**
             * Post data to all observers
             */

            if (applyResult.needNotifyContent) {
                messages3.postValue(chatState.messageItems)
            }

            if (applyResult.needNotifyViewState) {
                viewState.postValue(chatState)
            }

            if (applyResult.needNotifyAttachments) {
                attachments.postValue(chatState.attachmentItems)
            }
        }
    }

    /**
     * Runs before the observers are registered, so each stream already holds the provider's
     * starting values before the repository reports anything.
     */
    init {
        viewState.postValue(chatState)
        messages3.postValue(chatState.messageItems)
        attachments.postValue(chatState.attachmentItems)
    }

    fun showQaMessage(message: String) {
        // Blank text is ignored, and the dialog is posted only when IS_QA is true.
        if (message.isBlank()) return
        if (IS_QA) {
            postUiMessage(
                UIMessage.defaultDialogMessage(message)
            )
        }
    }

    /**
     * Changing Using State for repository
     */
    init {
        // This block has to stay below the environmentObserver declaration, because Kotlin runs
        // initializers in text order and an earlier block would register an observer that is still
        // null. observeForever has no lifecycle owner, so onCleared has to remove both observers.
        repository.setUsingState(LCUsingState.USING)
        repository.getRatingLiveData().observeForever(ratingObserver)
        repository.environmentLiveData.observeForever(environmentObserver)
    }


    /**
     * A file picked by AttachFileOnClick is copied to the cache and uploaded. A cancelled pick, or
     * one whose copy does not exist on disk, is dropped without notice.
     */
    fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val uri = result.data?.data ?: return

        // Used only to take a file name from the Uri
        val fileName = File(uri.toString()).name
        // When the resolver reports no type, the generic binary type is used both for the
        // extension lookup and for LCFileType below.
        val fileMimeType = application.contentResolver.getType(uri) ?: "application/octet-stream"
        // For example, a Uri ending in /files/42 with the MIME type image/png is copied under the
        // name 42.png, and with no known extension it keeps the bare name 42.
        val fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(fileMimeType)

        val filePath = getPathFromInputStreamUri(
            application, uri, if (fileExtension == null) fileName else "$fileName.$fileExtension"
        ) ?: return
        val file = File(filePath)
        if (file.exists()) {
            repository.uploadAttachment(LCAttachment.createUploading(file = file, type = LCFileType.fromMimeType(fileMimeType)))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Reverses the second init block: the repository goes back to NOT_USING and both observers
        // are removed, then the provider's attachments are cleared.
        repository.setUsingState(LCUsingState.NOT_USING)
        repository.getRatingLiveData().removeObserver(ratingObserver)
        repository.environmentLiveData.removeObserver(environmentObserver)
        currentChatState.clearAttachments()
    }
}
