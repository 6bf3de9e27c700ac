/*
 * Sets a new email, then approves it with a code and that email.
 */
package com.welteza.app.repository

interface SetEmailRepository {

    suspend fun setNewEmail(email: String)

    suspend fun approveSetNewEmail(code: String, email: String)
}
