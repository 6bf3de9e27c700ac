/*
 * Suspends to check an email address, answering with a Boolean.
 */
package com.welteza.app.repository

interface CheckEmailRepository {

    suspend fun checkEmail(email: String): Boolean
}
