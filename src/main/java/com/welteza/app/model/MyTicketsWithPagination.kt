/*
 * Serializable pairing of a ticket list with its page number and size.
 */
package com.welteza.app.model

import java.io.Serializable

data class MyTicketsWithPagination(
    val tickets: List<MyTicket>,
    val pagination: MyTicketsPagination
) : Serializable
