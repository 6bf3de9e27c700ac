package com.welteza.app.model

import android.content.Context
import app.drive.Match
import app.drive.MatchInfo

/**
 * The match info lines that the match lists and headers show. Blank parts are left out, and a
 * match for single bets only gets the note appended (see applyOnlySingleBets).
 */

/** Both sides of the score, or two empty strings while there is none. */
val MatchInfo.scoreByTeam: Pair<String, String>
    get() = score ?: Pair("", "")

/** Score, time and comment: "2:1 45' Second half". */
fun MatchInfo.fullData(context: Context, match: Match): String =
    joinParts(getScoreAsString(), time, comment).applyOnlySingleBets(match, context)

/** Score and comment, without the time. */
fun MatchInfo.fullDataExcludeTime(context: Context, match: Match): String =
    joinParts(getScoreAsString(), comment).applyOnlySingleBets(match, context)

/** Time and comment, without the score. */
fun MatchInfo.fullDataExcludeScore(context: Context, match: Match): String =
    joinParts(time, comment).applyOnlySingleBets(match, context)

/** The comment alone. */
fun MatchInfo.fullDataExcludeScoreAndTime(context: Context, match: Match): String =
    joinParts(comment).applyOnlySingleBets(match, context)

private fun joinParts(vararg parts: String): String =
    parts.map { it.trim() }.filter { it.isNotEmpty() }.joinToString(" ")
