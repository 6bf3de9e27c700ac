/*
 * States of a full-data request. SUCCESS sets allTickets to an empty list when only a winners
 * table is given.
 */
package com.welteza.app.model

sealed class FullDataRequestState {

    object LOADING: FullDataRequestState()
    object REFRESHING: FullDataRequestState()
    data class SUCCESS(
        val winnersTable: WinnersTable,
        val allTickets: List<MyTicket> = emptyList()
    ) : FullDataRequestState()

    data class ERROR(val throwable: Throwable) : FullDataRequestState()

}
