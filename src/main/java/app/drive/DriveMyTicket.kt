/*
 * Holds one ticket's date, win flag and number as a Java-serializable value.
 */
package app.drive

import java.io.Serializable

data class DriveMyTicket(
    val date: Long,
    val isWin: Boolean,
    val number: String
): Serializable
