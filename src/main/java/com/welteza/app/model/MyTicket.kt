/*
 * Serializable record of a ticket's number, its date as a Long and whether it won.
 */
package com.welteza.app.model

import java.io.Serializable

data class MyTicket(
    val number: String,
    val date: Long,
    val isWinning: Boolean,
) : Serializable
