package app.domain.auth

interface SessionCleaner {

    suspend fun approveVerificationCodeForEmail(email: String)

    /**
     * Takes no address, unlike approveVerificationCodeForEmail; it works on the account's email.
     */
    suspend fun sendCodeOnEmailForVerification()
}
