/*
 * Renders a wrapped splash screen as four lines of debug text: id, start time, end time, and shown
 * count over the maximum.
 */
package com.welteza.app.model

import app.common.util.createDateTimeFormat

import java.util.Date

fun LocalSplashScreenWrapper.toDebugString(): String {
    // A new formatter is built on each call.
    val dateFormat = createDateTimeFormat()

    // The times are read as epoch milliseconds.
    val endsInString = dateFormat.format(Date(screen.endsIn))
    val startsAtString = dateFormat.format(Date(screen.startsAt))
    val id = screen.id
    val shownCount = shownCount
    val maxShownCount = screen.maxShownCount

    return buildString {
        append("id: ")
        append(id)
        append("\n")
        append("starts at: ")
        append(startsAtString)
        append("\n")
        append("ends in: ")
        append(endsInString)
        append("\n")
        append("shown count: ")
        append(shownCount)
        append("/")
        // For a count of 2 and a maximum of 5, the last line reads "shown count: 2/5".
        append(maxShownCount)
    }
}
