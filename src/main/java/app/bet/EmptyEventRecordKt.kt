/*
 * Wraps a Long id in a Championship whose other fields are blank or null.
 */
package app.bet

import app.drive.Championship

internal fun emptyEventRecord(id: Long) = Championship(id, "", "", null)

internal fun Long.asRecordId() = emptyEventRecord(this)
