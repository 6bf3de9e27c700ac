/*
 * Bundles a winners table with the full list of tickets.
 */
package com.welteza.app.model

data class FullData(
    val winnersTable: WinnersTable,
    val allTickets: List<MyTicket>
)
