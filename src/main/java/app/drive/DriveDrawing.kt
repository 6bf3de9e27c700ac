/*
 * Pairs a drawing's overall number with its number within its year.
 */
package app.drive

import java.io.Serializable

data class DriveDrawing(val number: Int, val numberInYear: Int) : Serializable
