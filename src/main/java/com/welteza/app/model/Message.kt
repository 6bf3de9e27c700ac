/*
 * A message with a numeric id, its text, a Long date and a read flag.
 */
package com.welteza.app.model

import java.io.Serializable

data class Message(
    val id: Long,
    val text: String,
    val date: Long,
    val isRead: Boolean
) : Serializable
