/*
 * Suspend password change; the silence variant also takes an explicit session string.
 */
package com.welteza.app.repository

interface ChangePasswordRepository {

    suspend fun changePassword(oldPassword: String, newPassword: String)

    suspend fun silenceChangePassword(session: String, oldPassword: String, newPassword: String)
}
