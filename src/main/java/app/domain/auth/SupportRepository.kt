package app.domain.auth

interface SupportRepository {
    fun isLivechatNativeAvailable(): Boolean
    fun getLivechatToken(): String?
    suspend fun loadLivechatBearerToken(forceRefresh: Boolean): String

    suspend fun loadLivechatToken(forceRefresh: Boolean): String = loadLivechatBearerToken(forceRefresh)

    val isNativeLivechatEnabled: Boolean get() = isLivechatNativeAvailable()

    /** The native chat opens with the stored token; null until one is loaded. */
    val nativeLivechatUrl: String? get() = getLivechatToken()

    suspend fun fetchLivechatUrl(renew: Boolean): String = loadLivechatBearerToken(renew)
}
