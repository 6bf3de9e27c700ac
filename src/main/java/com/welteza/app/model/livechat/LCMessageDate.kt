/*
 * Holds a message timestamp twice: dateAndTime as epoch milliseconds, and onlyDate as that instant
 * formatted and parsed back with a date-only format. Factories build it from the current time or
 * from a server string, capping future strings at now. forUI renders dateAndTime, and equals and
 * hashCode compare both fields, so data classes holding it compare by value.
 */
package com.welteza.app.model.livechat

import app.common.util.formatTimestamp
import app.common.util.parseTimestamp

import java.io.Serializable
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class LCMessageDate(
    val dateAndTime: Long,
    val onlyDate: Long,
): Serializable {
    companion object {
        fun createFromNow(onlyDateFormat: DateFormat): LCMessageDate {
            // Chat events are handled in parallel and share their formatters, so each call works
            // on its own copy.
            val onlyFormat = onlyDateFormat.clone() as DateFormat
            val currentDate = Calendar.getInstance().apply { timeZone = TimeZone.getTimeZone("UTC") }
            val tDateAndTime = currentDate.time.time
            // Formatting and parsing back keeps only the fields onlyDateFormat prints, so onlyDate
            // drops whatever that format leaves out.
            val tS = tDateAndTime.formatTimestamp(onlyFormat)
            val tOnlyDate = tS.parseTimestamp(onlyFormat)
            return LCMessageDate(
                dateAndTime = tDateAndTime,
                onlyDate = tOnlyDate
            )
        }

        fun createFromUTCString(inputString: String, inputDateFormat: DateFormat, onlyDateFormat: DateFormat): LCMessageDate {
            // Now is taken before parsing, so the cap compares against the moment the call began:
            // a string one minute ahead returns this current date, onlyDate included, while a
            // parse exactly equal to it is kept as parsed.
            val currentDate = createFromNow(onlyDateFormat)
            val inputFormat = inputDateFormat.clone() as DateFormat
            val onlyFormat = onlyDateFormat.clone() as DateFormat
            val tDateAndTime = inputString.parseTimestamp(inputFormat)
            val tOnlyDateTimestamp = tDateAndTime.formatTimestamp(onlyFormat)
            val tOnlyDate =
                tOnlyDateTimestamp.parseTimestamp(onlyFormat)
            // A date later than now is replaced with now
            return when {
                tDateAndTime > currentDate.dateAndTime -> currentDate
                else -> (
                    LCMessageDate(
                        dateAndTime = tDateAndTime,
                        onlyDate = tOnlyDate
                    )
                    )
            }
        }
    }

    /**
     * Uses the caller's format directly, so its own time zone decides the text.
     */
    fun forUI(format: DateFormat): String {
        val uiCalendar: Calendar = Calendar.getInstance()
        uiCalendar.time = Date(dateAndTime)
        return format.format(uiCalendar.time)
    }

    override fun toString(): String {
        return "LCMessageDate(dateAndTime=$dateAndTime, onlyDate=$onlyDate)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LCMessageDate) return false

        if (dateAndTime != other.dateAndTime) return false
        return onlyDate == other.onlyDate
    }

    override fun hashCode(): Int {
        // Both fields feed the hash, keeping it consistent with equals.
        var result = dateAndTime.hashCode()
        result = 31 * result + onlyDate.hashCode()
        return result
    }
}
