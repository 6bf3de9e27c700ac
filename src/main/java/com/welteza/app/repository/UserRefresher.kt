/*
 * Balance, user info and messages each have a refresh that returns nothing and one that suspends.
 * The suspending balance and user calls return nullable results. User info can also be refreshed
 * after a delay in milliseconds, and balance refreshing is flagged through LiveData.
 */
package com.welteza.app.repository

import androidx.lifecycle.LiveData
import com.welteza.app.model.User

interface UserRefresher {

    val balanceRefreshingEvent: LiveData<Boolean>

    fun refreshBalanceAsync()
    suspend fun refreshBalanceSync(): String?

    fun refreshUserInfoAsync()
    fun refreshUserInfoAsyncAfter(timeMillis: Long)
    suspend fun refreshUserInfoSync(): User?

    fun refreshMessagesAsync()
    suspend fun refreshMessagesSync()
}
