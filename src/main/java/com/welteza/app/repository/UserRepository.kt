/*
 * Messages as LiveData with a non-suspending read call, paged history by offset and HistoryType,
 * and a suspending cash-out by Long id and String amount that returns a String.
 */
package com.welteza.app.repository

import androidx.lifecycle.LiveData
import com.welteza.app.model.HistoryType
import com.welteza.app.model.HistoryWithCount
import com.welteza.app.model.Message
import com.welteza.app.model.MessagesWithCount

interface UserRepository {

    val messagesLiveData: LiveData<MessagesWithCount>

    fun readMessageAsync(message: Message)
    suspend fun getHistory(offset: Int, historyType: HistoryType): HistoryWithCount

    suspend fun cashOut(id: Long, amount: String): String
}
