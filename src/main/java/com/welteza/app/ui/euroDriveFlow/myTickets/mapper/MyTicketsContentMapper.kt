/*
 * Turns ticket data, the loading state and the sign-in state into the list rows shown on the
 * tickets screen.
 */
package com.welteza.app.ui.euroDriveFlow.myTickets.mapper

import com.welteza.app.model.MyTicket
import com.welteza.app.uiCore.listCore.FlexibleItem

interface MyTicketsContentMapper {

    fun mapMyTickets(tickets: List<MyTicket>, query: String): List<FlexibleItem>

    fun mapLoading(): List<FlexibleItem>

    fun mapNeedAuth(): List<FlexibleItem>
}
