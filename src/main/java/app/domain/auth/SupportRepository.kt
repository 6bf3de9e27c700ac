package app.domain.auth

interface SupportRepository {
    fun isLivechatNativeAvailable(): Boolean
    fun getLivechatToken(): String?
    suspend fun loadLivechatBearerToken(forceRefresh: Boolean): String

    suspend fun loadLivechatToken(forceRefresh: Boolean): String = loadLivechatBearerToken(forceRefresh)
}
