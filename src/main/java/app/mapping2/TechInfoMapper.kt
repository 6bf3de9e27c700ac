/*
 * Declares three operations: deriving a string key from a TechInfo, and assembling TechInfo from
 * user, flags, API URLs, device and push tokens, status, IP info, update settings and remote
 * config source. It also declares building live chat session fields from a user, a TechInfo and a
 * chat type.
 */
package app.mapping2

import com.welteza.app.model.ApiUrls
import com.welteza.app.model.CustomApiUrls
import com.welteza.app.model.Flags
import com.welteza.app.model.PushToken
import com.welteza.app.model.RemoteConfigSource
import com.welteza.app.model.Resource
import com.welteza.app.model.TechInfo
import com.welteza.app.model.TechInfoStatus
import com.welteza.app.model.User
import com.welteza.app.model.livechat.ChatType
import com.welteza.app.model.livechat.LCSessionFields
import com.welteza.app.remote.model.UpdateSettings
import ipinfo.IpInfo

interface TechInfoMapper {
    fun techInfoKey(techInfo: TechInfo): String
    /**
     * The user and both push tokens are nullable, so any of them may be absent.
     */
    fun buildTechInfo(
        user: User?,
        flags: Flags,
        chatProjectId: Int,
        apiUrls: ApiUrls,
        deviceId: String,
        hmsToken: PushToken.HMS?,
        customApiUrls: CustomApiUrls,
        status: TechInfoStatus,
        ipInfo: Resource<IpInfo>,
        updateSettings: UpdateSettings,
        firebaseToken: PushToken.Firebase?,
        remoteConfigSource: RemoteConfigSource,
        flag: Boolean
    ): TechInfo

    fun buildSession(
        user: User?,
        techInfo: TechInfo,
        chatType: ChatType
    ): LCSessionFields
}
