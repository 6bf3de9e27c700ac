/*
 * Converts entries to Sport values, with 0 for a missing id and an empty string for a missing
 * name.
 */
package app.mapping

import app.drive.Sport
import app.match.IdNameEntry

object TagMapper {
    fun mapTags(input: List<IdNameEntry>): List<Sport> {
        return input.map {
            Sport(it.itemId ?: 0, it.name ?: "", it.count)
        }
    }
}
