/*
 * Suspend calls to start an email change and approve it with two codes.
 */
package com.welteza.app.repository

interface ChangeEmailRepository {

    suspend fun approveChangingEmail(oldCode: String, newCode: String)
    suspend fun changeEmailOnNewEmail(newEmail: String)
}
