/*
 * Declares the email change steps: sending a code, setting or changing to a new email, and
 * approving the change.
 */
package app.domain.auth

interface EmailSettingsRepository {
    suspend fun sendCodeOnEmail(email: String)
    suspend fun setNewEmail(email: String)
    suspend fun changeEmailOnNewEmail(email: String)
    /**
     * Takes the new address before the old one.
     */
    suspend fun approveChangingEmail(newEmail: String, oldEmail: String)
}
