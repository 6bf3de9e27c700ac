package api.impl

class SbaRequestFactory(
    private val sbaId: String, private val api: SbaApiImpl
) : (String) -> RequestSba {
    /**
     * The session argument is unused; only sbaId, client token and getRetryLimit are sent.
     */
    override fun invoke(session: String): RequestSba = RequestSba(
        sba = sbaId, clientToken = api.clientToken, lang = api.retryLimit
    )
}
