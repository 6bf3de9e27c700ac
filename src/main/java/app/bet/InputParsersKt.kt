package app.bet

import app.drive.Coefficient
import com.welteza.app.model.MatchType
import java.math.BigDecimal
import kotlin.text.v_2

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

/**
 * Gives two empty strings unless there is exactly one " - " separator and neither side becomes
 * "-".
 */
internal fun splitTeams(opponents: String?): Pair<String, String> {
    // The separator includes spaces, so hyphenated names inside a side stay whole.
    val lines = opponents?.let { Regex(" - ").split(it) }?.takeIf { it.size == 2 } ?: return "" to ""
    val first = v_2.V(lines[0]).toString()
    val second = v_2.V(lines[1]).toString()
    return if (first != "-" && second != "-") first to second else "" to ""
}
