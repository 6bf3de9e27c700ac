/*
 * Holds the body for rating a chat. Gson writes the three nested classes as one object, with the
 * score and comment wrapped under properties and then under rating.
 */
package app.livechat.model

import com.google.gson.annotations.SerializedName

/** Sent as {"chat_id","thread_id","properties":{"rating":{"score","comment"}}}. */
class ScoreRequest(
    @SerializedName("chat_id") val chatId: String,
    @SerializedName("thread_id") val threadId: String,
    @SerializedName("properties") val properties: Payload,
) {
    class Payload(@SerializedName("rating") val rating: Score)

    class Score(
        @SerializedName("score") val score: Int,
        @SerializedName("comment") val comment: String,
    )
}
