/*
 * Records a thread's rating: whether it was seen, the score and the comment. createInitial gives
 * the unrated starting state.
 */
package com.welteza.app.model.livechat

import java.io.Serializable

data class LCRating(
    val seen: Boolean,
    val score: Score,
    val chatId: String,
    val comment: String,
    val threadId: String,
) : Serializable {

    /**
     * A separate enum from LCMessageType.Score.Type, so moving between the two needs an explicit
     * mapping.
     */
    enum class Score {
        LIKED,
        DISLIKED,
        NOTHING,
        ;
    }

    companion object {
        fun createInitial(chatId: String, threadId: String) = LCRating(
            seen = false,
            score = Score.NOTHING,
            comment = "",
            chatId = chatId,
            threadId = threadId,
        )
    }
}
