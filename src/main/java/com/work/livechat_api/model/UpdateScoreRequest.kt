/*
 * Request body that rates a chat thread, with the score and optional comment nested under
 * properties.rating next to chat_id and thread_id.
 */
package com.work.livechat_api.model

import com.google.gson.annotations.SerializedName

class UpdateScoreRequest(
    @SerializedName("chat_id") val chatId: String,
    @SerializedName("thread_id") val threadId: String,
    @SerializedName("properties") val properties: Properties,
) {

    class Properties(
        @SerializedName("rating") val rating: Rating,
    )

    class Rating(
        @SerializedName("score") val score: Int,
        @SerializedName("comment") val comment: String?,
    )

    companion object {

        /**
         * Builds the nested form from flat values. For example, create("c1", "t1", 5, null) gives
         * chat_id c1, thread_id t1 and properties.rating.score 5, and Gson leaves out the null
         * comment by default.
         */
        fun create(chatId: String, threadId: String, score: Int, comment: String?): UpdateScoreRequest {
            return UpdateScoreRequest(
                chatId,
                threadId,
                Properties(
                    Rating(
                        score,
                        comment,
                    )
                )
            )
        }
    }
}
