/*
 * Live chat state and actions: environment and rating sit in MutableLiveData, while chat, customer
 * and using state are plain properties. Message, attachment, rating and close actions are declared
 * beside them, and only rateChat suspends.
 */
package app.domain.auth

import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCEnvironment
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCRating
import com.welteza.app.model.livechat.LCUser
import com.welteza.app.model.livechat.LCUsingState

interface LivechatRepository {
    val environmentLiveData: MutableLiveData<LCEnvironment>

    /**
     * The LiveData value is nullable, so observers must handle a missing rating.
     */
    fun getRatingLiveData(): MutableLiveData<LCRating?>
    val chat: LCChat
    fun getEnvironment(): LCEnvironment
    /**
     * Nullable, so code reading it must cope with no customer.
     */
    val customer: LCUser?
    val usingState: LCUsingState
    fun setUsingState(state: LCUsingState)

    fun sendMessage()
    fun sendMessageFromRich(richMessage: LCMessage, text: String)
    fun retryMessage(message: LCMessage)
    fun newChatTypedMessage(typedMessage: String)
    fun uploadAttachment(attachment: LCAttachment)
    fun deleteAttachment(attachment: LCAttachment)

    fun updateRating(lcRating: LCRating)
    suspend fun rateChat(rating: LCRating)
    fun closeChat()

    /**
     * saveRating goes to the plain updateRating, while sendRating goes to the suspending rateChat.
     */
    fun saveRating(rating: LCRating) = updateRating(rating)
    suspend fun sendRating(rating: LCRating) = rateChat(rating)
}
