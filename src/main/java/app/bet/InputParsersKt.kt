/*
 * Parses raw strings into a Coefficient, a MatchType or two team names, falling back to zero, null
 * or empty strings.
 */
package app.bet

import app.drive.Coefficient
import com.welteza.app.model.MatchType
import java.math.BigDecimal

/** Парсит входные данные из строки в [Coefficient] */
internal fun parseOdds(value: String?): Coefficient =
    toFractionalOdds((value?.toBigDecimalOrNull() ?: BigDecimal.ZERO))

/** Парсит входные данные из строки в [MatchType] */
internal fun parseViewType(value: String?) = when (value?.uppercase()) {
    "RESULTS" -> MatchType.RESULTS
    "LINE" -> MatchType.LINE
    "LIVE" -> MatchType.LIVE
    else -> null
}

internal fun splitTeams(opponents: String?): Pair<String, String> {
    // Needs exactly two parts around " - ": "A - B" gives (A, B), while null or "A - B - C" gives
    // two empty strings.
    val lines = opponents?.let { Regex(" - ").split(it) }?.takeIf { it.size == 2 } ?: return "" to ""
    val first = lines[0].trim().toString()
    val second = lines[1].trim().toString()
    // A lone "-" on either side blanks both names.
    return if (first != "-" && second != "-") first to second else "" to ""
}
