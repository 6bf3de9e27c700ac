package app.domain.auth

interface NameProvider {
    /**
     * Non-null return, so implementations must supply some name.
     */
    suspend fun getName(): String
}
