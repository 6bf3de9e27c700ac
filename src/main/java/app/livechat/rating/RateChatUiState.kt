/*
 * The read-only state of the rating screen, which the fragment renders.
 */
package app.livechat.rating

import app.ui.player.LoadingButtonModel

interface RateChatUiState {
    fun isCommentHidden(): Boolean
    fun getSendState(): LoadingButtonModel
    fun isDislikeSelected(): Boolean
    fun isLikeSelected(): Boolean
}
