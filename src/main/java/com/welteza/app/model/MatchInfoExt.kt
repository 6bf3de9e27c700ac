/*
 * Formats a match score for display and adds the only-single-bets label to a text when the match
 * carries that flag.
 */
package com.welteza.app.model

import android.content.Context
import com.welteza.app.kz.R
import app.drive.Match
import app.drive.MatchInfo
import app.common.util.getStringOrEmpty

/**
 * No score gives "". A pair of "2" and "1" gives "2:1", and getScoreAsString2 gives "2 : 1".
 */
fun MatchInfo.getScoreAsString(): String {
    return score?.let { score ->
        "${score.first}${":"}${score.second}"
    } ?: ""
}

fun MatchInfo.getScoreAsString2(): String {
    return score?.let { score ->
        "${score.first}${" : "}${score.second}"
    } ?: ""
}

fun String.applyOnlySingleBets(match: Match, context: Context): String {
    var string = this
    if (match.isOnlySingleBets) {
        val onlySingleBets = context.getStringOrEmpty(R.string.only_single_stakes)
        // Blank text is replaced by the label. Other text becomes "text (label)".
        if (string.isBlank()) string = onlySingleBets
        else if (string.isNotBlank()) string = "$string ($onlySingleBets)"
    }
    return string
}
