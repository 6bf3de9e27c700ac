/*
 * Livechat bearer token: a nullable direct read, a suspending load and a can-load check.
 */
package com.welteza.app.repository

interface SupportRepository {

    fun getLivechatBearerToken(): String?
    suspend fun loadLivechatBearerToken(): String
    fun canLoadLivechatBearerToken(): Boolean
}
