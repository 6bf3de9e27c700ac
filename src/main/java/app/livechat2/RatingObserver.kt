/*
 * Turns each rating change into a RatingState on the view model's shared chat state: a present
 * rating gives its seen flag plus true, and a null rating gives false and false. The view state is
 * reposted only when updateRatingState reports a change.
 */
package app.livechat2

import androidx.lifecycle.Observer
import com.welteza.app.model.livechat.LCRating
import com.welteza.app.ui.livechatFlow.LiveChatViewStateProvider

class RatingObserver(
    private val viewModel: LivechatViewModel
) : Observer<LCRating?> {

    override fun onChanged(rating: LCRating?) {
        val chatState = viewModel.chatState

        var needNotifyViewState = false
        val needNotifyRatingState = chatState.updateRatingState(
            if (rating != null) {
                LiveChatViewStateProvider.RatingState(rating.seen, true)
            } else {
                LiveChatViewStateProvider.RatingState(false, false)
            }
        )

        if (needNotifyRatingState) {
            needNotifyViewState = true
        }

        if (needNotifyViewState) {
            viewModel.viewState.postValue(chatState)
        }
    }
}
