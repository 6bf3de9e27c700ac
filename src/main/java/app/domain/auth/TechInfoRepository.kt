/*
 * Provides tech info as a flow and as strings, builds live chat session fields for a chat type,
 * and declares refresh and scope checks.
 */
package app.domain.auth

import com.welteza.app.model.TechInfo
import com.welteza.app.model.livechat.ChatType
import com.welteza.app.model.livechat.LCSessionFields
import kotlinx.coroutines.flow.StateFlow

interface TechInfoRepository {
    fun getTechInfoFlow(): StateFlow<TechInfo>
    fun refreshIfNeed()
    suspend fun getTechInfoAsStringSync(): String
    fun getTechInfoString(): String
    fun createLiveChatSessionFields(chatType: ChatType): LCSessionFields
    fun checkApiScope()

    /**
     * The two getTechInfo overloads differ in result: with no argument they give the string, with
     * a ChatType the session fields.
     */
    fun getTechInfo(): String = getTechInfoString()
    fun getTechInfo(chatType: ChatType): LCSessionFields = createLiveChatSessionFields(chatType)
}
