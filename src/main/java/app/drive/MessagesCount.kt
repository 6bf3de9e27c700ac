/*
 * Holds message counts split into read, not read and waiting.
 */
package app.drive

import java.io.Serializable

data class MessagesCount(
    val read: Int,
    val notRead: Int,
    val waiting: Int
) : Serializable
