/*
 * Sends an email verification code and approves it for an email.
 */
package app.domain.auth

interface EmailVerificationRepository {
    suspend fun sendCodeOnEmailForVerification()
    suspend fun approveVerificationCodeForEmail(email: String)
}
