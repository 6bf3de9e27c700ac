/*
 * Three suspend logins: by credential and password or by session, both returning a LoginBundle,
 * and a silent password login that returns only a User.
 */
package com.welteza.app.repository

import com.welteza.app.model.LoginBundle
import com.welteza.app.model.User

interface LoginRepository {

    suspend fun loginViaPassword(credential: String, password: String): LoginBundle
    suspend fun loginViaSession(session: String): LoginBundle
    suspend fun loginViaPasswordSilence(credential: String, password: String): User
}
