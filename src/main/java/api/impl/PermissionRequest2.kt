package api.impl

class PermissionRequest2(
    private val permission: Permission, private val minVersion: Int, private val api: BaseApiImpl
) : (String) -> PermissionRequest {
    /**
     * Each permission maps to one fixed five-character string. The when has no else branch, so
     * every Permission must have a branch here. The session becomes token.
     */
    override fun invoke(session: String): PermissionRequest {
        val pm = when (permission) {
            Permission.Notifications -> "11111"
            Permission.MarketingGifts -> "00100"
            Permission.AllowPopups -> "00010"
            Permission.NewsFeed -> "01000"
        }
        return PermissionRequest(
            minVersion = minVersion,
            lang = api.retryLimit,
            brand = api.brandId,
            permissions = pm,
            token = session,
            clientToken = api.clientToken
        )

    }
}
