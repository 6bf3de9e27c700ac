/*
 * Declares access to a Drive: a nullable current value, an observable Resource state, eligibility
 * checks, ticket search and lookup, drawing selection, reset and refresh.
 */
package app.domain.auth

import com.welteza.app.model.Resource
import app.drive.DriveDrawing
import app.drive.DriveMyTicket
import app.drive.DriveMyTicketsWithPagination
import com.welteza.app.model.Drive

interface DriveRepository {
    fun getDrive(): Drive?
    fun isAvailable(): Boolean
    fun observeState(): kotlinx.coroutines.flow.MutableStateFlow<Resource<Drive>>
    suspend fun checkEligibility(): Boolean
    suspend fun searchItems(query: String): List<DriveMyTicket>
    suspend fun getItem(id: Int): DriveMyTicketsWithPagination
    fun selectItem(drawing: DriveDrawing)
    fun reset()
    fun refresh()

    /**
     * Default only forwards to searchItems, so implementations need provide just that method.
     */
    suspend fun searchTickets(query: String): List<DriveMyTicket> = searchItems(query)
}
