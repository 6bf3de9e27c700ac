/*
 * Wraps an Int id in a Sport with an empty string and null.
 */
package app.bet

import app.drive.Sport

internal fun emptyIdEntry(id: Int) = Sport(id, "", null)

internal fun Int.asSportEntry() = emptyIdEntry(this)
