/*
 * Identifies a favourite by sport and match; equal pairs compare equal as data.
 */
package app.drive

import java.io.Serializable

data class FavouriteEntry(
        val sportId: Int,
        val matchId: Long
) : Serializable
