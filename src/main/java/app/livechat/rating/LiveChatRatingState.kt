package app.livechat.rating

import app.ui.player.LoadingButtonModel
import app.ui.player.LoadingButtonModel.LoadingButtonModelFactory
import com.welteza.app.kz.R
import com.welteza.app.model.livechat.LCRating

/**
 * The rating screen's state: the rating entered so far and whether it is being sent. The comment
 * and the send button are offered once a score is chosen.
 */
class LiveChatRatingState(
    var rating: LCRating,
    var rated: Boolean = false,
) : RateChatUiState {

    override fun isCommentHidden(): Boolean = rating.score == LCRating.Score.NOTHING

    override fun getSendState(): LoadingButtonModel = when {
        rated -> LoadingButtonModelFactory.loadingOfResource(R.string.send)
        rating.score == LCRating.Score.NOTHING -> LoadingButtonModelFactory.ofResource(R.string.send)
        else -> LoadingButtonModelFactory.clickableOfResource(R.string.send)
    }

    override fun isDislikeSelected(): Boolean = rating.score == LCRating.Score.DISLIKED

    override fun isLikeSelected(): Boolean = rating.score == LCRating.Score.LIKED
}
