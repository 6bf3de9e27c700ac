package app.domain.auth

interface NameProvider {
    /**
     * Non-null return, so implementations must supply some url.
     */
    suspend fun getTwainSportUrl(): String
}
