/*
 * Serializable pair of a page number and a page size.
 */
package com.welteza.app.model

import java.io.Serializable

data class MyTicketsPagination(
    val page: Int,
    val size: Int
) : Serializable
