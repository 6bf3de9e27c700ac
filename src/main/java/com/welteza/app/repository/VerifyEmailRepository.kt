/*
 * Sends a verification code by email, then approves it, both suspending.
 */
package com.welteza.app.repository

interface VerifyEmailRepository {

    suspend fun sendCodeOnEmailForVerification()

    suspend fun approveVerificationCodeForEmail(code: String)
}
