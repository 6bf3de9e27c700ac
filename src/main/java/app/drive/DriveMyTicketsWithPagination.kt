/*
 * Pairs one page of the user's tickets with the paging state describing it.
 */
package app.drive

import java.io.Serializable

data class DriveMyTicketsWithPagination(
    val myTickets: List<DriveMyTicket>,
    val pagination: DrivePagination
): Serializable
