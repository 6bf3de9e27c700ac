package api.impl

import app.drive.ServerDrive
import app.drive.DriveDrawing
import app.drive.DriveMyTicket
import app.drive.DriveMyTicketsWithPagination

/**
 * The car-prize promo calls: whether the user takes part, the weeks with their winners and the
 * user's promo coupons.
 */
interface DriveApi {
    suspend fun getDriveAccount(): Boolean
    suspend fun getDrive(): ServerDrive
    suspend fun getMyTickets(currentPage: Int): DriveMyTicketsWithPagination
    suspend fun getMyTicketsCount(): Int
    suspend fun getTicketById(id: String): List<DriveMyTicket>
}
