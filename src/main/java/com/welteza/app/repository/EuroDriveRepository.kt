/*
 * Holds the current Week, the selected Week and the list of weeks. Through this interface the
 * selection changes only via setSelectedWeek. Full data state and the ticket count are exposed as
 * LiveData, and refreshFullData returns nothing to await.
 */
package com.welteza.app.repository

import androidx.lifecycle.LiveData
import com.welteza.app.model.FullDataRequestState
import com.welteza.app.model.MyTicket
import com.welteza.app.model.Week

interface EuroDriveRepository {

    val currentWeek: Week
    val selectedWeek: Week
    fun setSelectedWeek(selectedWeek: Week)
    val weeks: List<Week>
    val fullDataLiveData: LiveData<FullDataRequestState>
    val ticketsCount: LiveData<Int>

    /**
     * Suspends and returns a MyTicket list for a free-text query.
     */
    suspend fun searchMyTickets(query: String): List<MyTicket>

    fun refreshFullData()
}
