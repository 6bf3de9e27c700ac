/*
 * Holds the counts of unread, read and waiting messages as three Ints.
 */
package com.welteza.app.model

import java.io.Serializable

data class MessagesCount(
    val notReadCount: Int,
    val readCount: Int,
    val waitingCount: Int
) : Serializable
