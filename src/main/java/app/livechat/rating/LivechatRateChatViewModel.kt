/*
 * Keeps one mutable LiveChatRatingState built from the incoming rating and posts that same object
 * through a LiveData. Taps change its score or rated flag and post again. Sending sets rated,
 * waits 300 ms and calls the repository, then dismisses the dialog or posts a mapped error. When
 * the view model is cleared, the current rating is saved, so unsent edits are kept.
 */
package app.livechat.rating

import androidx.lifecycle.MutableLiveData
import app.domain.auth.LivechatRepository
import app.error.ErrorMessageMapper
import app.ui.base3.BaseViewModel
import com.welteza.app.model.livechat.LCRating
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class LivechatRateChatViewModel(
    lcRating: LCRating,
    private val livechatRepository: LivechatRepository,
    private val errorMessageHandler: ErrorMessageMapper,
) : BaseViewModel() {

    private val rateChatState = LiveChatRatingState(lcRating)

    val stateLiveData = MutableLiveData<RateChatUiState>(rateChatState)
    val stateLiveDataView = stateLiveData

    override fun onCleared() {
        super.onCleared()
        livechatRepository.saveRating(rateChatState.rating)
    }

    fun onCommentChanged(comment: String) {
        // Comment edits are not posted, so typing does not redraw the sheet, but the text is still
        // sent and saved on clear.
        rateChatState.rating = rateChatState.rating.copy(comment = comment)
    }

    /** Returns true when the score has changed. */
    fun onLikeClicked(): Boolean {
        if (rateChatState.rating.score == LCRating.Score.LIKED) return false
        rateChatState.rating = rateChatState.rating.copy(score = LCRating.Score.LIKED)
        postState()
        return true
    }

    /** Returns true when the score has changed. */
    fun onDislikeClicked(): Boolean {
        if (rateChatState.rating.score == LCRating.Score.DISLIKED) return false
        rateChatState.rating = rateChatState.rating.copy(score = LCRating.Score.DISLIKED)
        postState()
        return true
    }

    fun wannaSend() {
        launch {
            runCatching {
                // rated stays true through the 300 ms delay and the request, and the posted state
                // shows this.
                rateChatState.rated = true
                postState()
                delay(300)
                livechatRepository.sendRating(rateChatState.rating)
            }.onSuccess {
                rateChatState.rated = false
                postState()
                navigate(DismissDialogNavCmd())
            }.onFailure { error ->
                // a cancellation is only reported when it carries a cause
                val cause = if (error is CancellationException) error.cause else error
                // A cancellation with no cause, such as the scope being cancelled, leaves rated
                // true and posts nothing.
                if (cause != null) {
                    rateChatState.rated = false
                    postState()
                    postError(errorMessageHandler.map(cause))
                }
            }
        }
    }

    private fun postState() {
        // Each post sends the same instance, so observers read whatever its fields hold at
        // delivery time.
        stateLiveData.postValue(rateChatState)
    }
}
