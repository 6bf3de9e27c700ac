package app.config3

import network.storage.Endpoint
import java.io.File
import java.io.Serializable

/**
 * The LiveChat customer API: files sent in a chat and the rating of a chat.
 */
interface LiveChatCustomerApi : Endpoint {

    /** Uploads a file for the chat; prefix is its media type. Gives the file's URL. */
    suspend fun uploadFile(file: File, prefix: String): String

    /** Rates a chat (modelId) with a score and a comment; fields names the thread. */
    suspend fun updateScore(amountItems: Int, modelId: String, reason: String, fields: String)

    data class Config(val url: String) : Serializable

    /**
     * The customer's LiveChat identity: the organisation id (label) and the bearer token sent as
     * the Authorization header.
     */
    interface Labeled {
        fun getLabel(): String
        fun saveToken(token: String)
        fun getKey(): String?
        fun clearToken()
    }
}
