package app.domain.auth

import app.drive.DriveDrawing
import app.drive.DriveMyTicket
import app.drive.DriveMyTicketsWithPagination
import app.drive.Drive2 as Drive

interface DriveRepository {
    /**
     * Nullable, so callers must handle there being no drive value.
     */
    val drive: Drive?
    fun isAvailable(): Boolean
    fun observeState(): g80.u0_2
    suspend fun checkEligibility(): Boolean
    suspend fun searchItems(query: String): List<DriveMyTicket>
    /**
     * Non-null return type, so an unknown id cannot come back as null.
     */
    suspend fun getItem(id: Int): DriveMyTicketsWithPagination
    fun selectItem(drawing: DriveDrawing)
    fun reset()
    fun refresh()
}
