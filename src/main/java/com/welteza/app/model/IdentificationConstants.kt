package com.welteza.app.model

import com.welteza.app.util.createOnlyDateFormatter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import app.drive.IdentificationForm
import kotlin.math.roundToInt

object IdentificationConstants {
    val pelbeNex = IdentificationForm("", "", "", "", "", null)

    /** How the form shows and reads its dates (birthday, document date): day.month.year. */
    val uiDateFormat: DateFormat = createOnlyDateFormatter()

    /**
     * The server writes form dates as year-month-day; the form shows them as uiDateFormat. Null,
     * blank or unparsable input gives "".
     */
    fun fromServerDateToUIDate(date: String?): String {
        if (date.isNullOrBlank()) return ""
        return runCatching {
            SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(date)?.let { uiDateFormat.format(it) }
        }.getOrNull().orEmpty()
    }


    /**
     * Shrinks so neither side exceeds 1500, keeping aspect ratio: 3000x2000 gives 1500x1000,
     * 2000x4000 gives 750x1500.
     */
    fun newWidthAndHeight(oldWidth: Int, oldHeight: Int): Pair<Int, Int> {
        val max = 1500
        var newWidth = oldWidth
        var newHeight = oldHeight

        if (oldWidth <= max && oldHeight <= max) {
            return Pair(newWidth, newHeight)
        }

        if (oldWidth > max) {
            val rate = oldWidth.toFloat() / oldHeight.toFloat()
            newWidth = max
            newHeight = (newWidth / rate).roundToInt()
        }

        // Also catches images still too tall after the width step.
        if (newHeight > max) {
            val rate = newHeight.toFloat() / newWidth.toFloat()
            newHeight = max
            newWidth = (newHeight / rate).roundToInt()
        }

        return Pair(newWidth, newHeight)

    }
}
