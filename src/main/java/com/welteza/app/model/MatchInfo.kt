/*
 * Turns raw score text and its comments into display strings for a match. The companion's create
 * cleans and merges the raw fields. The constructor then splits the score into per-team parts,
 * finds a minute marker in the score comment, and precomputes four variants with or without the
 * score and the time. The public accessors add the single-stakes note when the match requires it.
 * The normalize helper trims leading and trailing punctuation and collapses doubled spaces at most
 * stages.
 */
package com.welteza.app.model

import android.content.Context
import app.drive.Match
import com.welteza.app.R
import com.welteza.app.util.getStringSafety
import java.io.Serializable
import java.util.regex.Pattern

/**
 * Equality and hashing come from the three constructor values only, and every derived field
 * follows from them.
 */
data class MatchInfo(

    val score: String,

    private val scoreComment: String,

    private val additionalComment: String

): Serializable {

    /**
     * The minute marker found in scoreComment, with double quotes turned into apostrophes (67"
     * becomes 67'); it is empty when none is found.
     */
    val time: String
    /**
     * The first and second team scores from splitting score on the colon; a missing part becomes
     * an empty string, so "2" gives ("2", "").
     */
    val scoreByTeam: Pair<String, String>

    private val fullData: String
    private val fullDataExcludeTime: String
    private val fullDataExcludeScore: String
    private val fullDataExcludeScoreAndTime: String

    init {
        // All-blank input, as used by empty, skips parsing and leaves every derived value empty.
        if (score.isBlank() && scoreComment.isBlank() && additionalComment.isBlank()) {
            time = ""
            scoreByTeam = Pair("", "")

            fullData = ""
            fullDataExcludeTime = ""
            fullDataExcludeScore = ""
            fullDataExcludeScoreAndTime = ""
        } else {
            val scoreByTeams = score.split(":")
            val scoreTeam1 = scoreByTeams.getOrNull(0)?.trim().normalize()
            val scoreTeam2 = scoreByTeams.getOrNull(1)?.trim().normalize()
            scoreByTeam = Pair(scoreTeam1, scoreTeam2)

            // Keeps the score from being shown twice when the comment equals it.
            val scoreMg = if (score == scoreComment) score else "$score $scoreComment"

            // The additional comment is joined with ". " unless the text already ends in a full
            // stop, so "2:1 pen." plus "note" gives "2:1 pen. note".
            var mainScoreInfo = if (additionalComment.isEmpty()) {
                scoreMg.normalize()
            } else {
                if (scoreMg.endsWith(".")) {
                    "$scoreMg $additionalComment".normalize()
                } else {
                    "$scoreMg. $additionalComment".normalize()
                }
            }
            var scoreCommentInfo = if (additionalComment.isEmpty()) {
                scoreComment.normalize()
            } else {
                if (scoreComment.endsWith(".")) {
                    "$scoreComment $additionalComment".normalize()
                } else {
                    "$scoreComment. $additionalComment".normalize()
                }
            }

            // Only the score comment is searched, and only its first match is used. For example,
            // score "2:1" and comment 67" give time 67', fullData "2:1 67'", fullDataExcludeTime
            // "2:1" and an empty fullDataExcludeScoreAndTime.
            val matcher = timePattern.matcher(scoreComment)
            if (matcher.find()) {
                val timeMg = matcher.group(0).normalize()
                if (timeMg.isNotBlank()) {
                    val realTime = timeMg.replace("\"", "'")
                    time = realTime

                    // The stored strings carry the apostrophe form, so the removals below search
                    // for realTime rather than the raw match.
                    mainScoreInfo = mainScoreInfo.replaceFirst(timeMg, realTime)
                    scoreCommentInfo = scoreCommentInfo.replaceFirst(timeMg, realTime)

                    fullDataExcludeTime = mainScoreInfo.replaceFirst(realTime, "").normalize()
                    fullDataExcludeScoreAndTime =
                        scoreCommentInfo.replaceFirst(realTime, "").normalize()
                } else {
                    time = ""
                    fullDataExcludeTime = mainScoreInfo
                    fullDataExcludeScoreAndTime = scoreCommentInfo
                }
            } else {
                time = ""
                fullDataExcludeTime = mainScoreInfo
                fullDataExcludeScoreAndTime = scoreCommentInfo
            }
            fullData = mainScoreInfo
            fullDataExcludeScore = scoreCommentInfo
        }
    }

    fun fullData(context: Context, match: Match): String {
        return fullData.text(context, match)
    }

    fun fullDataExcludeTime(context: Context, match: Match): String {
        return fullDataExcludeTime.text(context, match)
    }

    fun fullDataExcludeScore(context: Context, match: Match): String {
        return fullDataExcludeScore.text(context, match)
    }

    fun fullDataExcludeScoreAndTime(context: Context, match: Match): String {
        return fullDataExcludeScoreAndTime.text(context, match)

    }

    /**
     * Appends the only_single_stakes text in parentheses when the match allows only single bets,
     * or uses that text alone when the stored text is blank.
     */
    private fun String.text(context: Context, match: Match): String {
        var text = this
        if (match.isOnlySingleBets) {
            val rawAdditionSingleBets = context.getStringSafety(R.string.only_single_stakes)
            text = if (text.isBlank()) {
                rawAdditionSingleBets
            } else {
                "$text ($rawAdditionSingleBets)"
            }
        }
        return text
    }

    companion object {
        /**
         * Matches digits followed by a quote or apostrophe, optionally preceded by a number and +,
         * < or >, as in 90+3'. That prefix is not taken right after a colon with an optional
         * space, so the digits of a score are not read as part of it.
         */
        private val timePattern =
            Pattern.compile("((?<!(:\\s?))((\\d+)?[\\s]?[+<>]))?[\\s]?\\d+[\"']")
        /**
         * The pairs are applied in this order, one pass each, so spaces before a comma or full
         * stop are folded first and doubled spaces after that.
         */
        private val toReplace = listOf(
            "  , " to ", ",
            " , " to ", ",

            "  . " to ". ",
            " . " to ". ",

            "  " to " ",
            "   " to " "
        )

        /**
         * The characters that normalize strips from both ends of a string.
         */
        private val chars = listOf('.', ',', '!', '?', '-', '=')

        /**
         * Null and empty input give an empty string; if any step throws, the receiver is returned
         * unchanged.
         */
        fun String?.normalize(): String {
            return try {
                this?.let {
                    if (it.isNotEmpty()) {
                        it.normalizeStart(chars).normalizeEnd(chars).normalizeReplace()
                    } else {
                        ""
                    }
                } ?: ""
            } catch (e: Throwable) {
                if (this.isNullOrEmpty()) {
                    ""
                } else {
                    this
                }
            }
        }

        /**
         * Recurses after each removal, so repeated leading marks go in any order: ",.Goal" loses
         * the comma, then the full stop, leaving "Goal". A string that is only whitespace comes
         * back untrimmed.
         */
        private fun String.normalizeStart(chars: List<Char>): String {
            var res = this.trim()
            if (res.isEmpty()) return this
            for (ch in chars) {
                if (res.isEmpty()) break
                if (res[0] == ch) {
                    res = res.substring(1).normalizeStart(chars)
                }
            }
            return res
        }

        /**
         * Mirrors normalizeStart at the end, so "2:1 ." becomes "2:1".
         */
        private fun String.normalizeEnd(chars: List<Char>): String {
            var res = this.trim()
            if (res.isEmpty()) return this
            for (ch in chars) {
                if (res.isEmpty()) break
                if (res.last() == ch) {
                    res = res.substring(0, res.length -1).normalizeEnd(chars)
                }
            }
            return res
        }

        private fun String.normalizeReplace(): String {
            if (this.isEmpty()) return this
            var res = this
            toReplace.forEach {
                // The check runs against the original receiver, while the replacement acts on the
                // text built so far.
                if (contains(it.first)) {
                    res = res.replace(it.first, it.second)
                    if (res.isEmpty()) return res
                }
            }
            return res.trim()
        }

        /**
         * When no score comment is given, the raw score is split at the first space: "2:1 after
         * extra time" gives score "2:1" and comment "after extra time".
         */
        fun create(
            scoreRaw: String?,
            scoreCommentRaw: String?,
            scoreCommentAdditionalRaw: String?,
            additionalComment: String?
        ): MatchInfo {
            var score = scoreRaw
            var scoreComment = scoreCommentRaw
            val scoreCommentAdditional = scoreCommentAdditionalRaw ?: ""
            if (scoreComment.isNullOrEmpty()) {
                val data = scoreRaw?.split(" ")

                val scoreStr = data?.getOrNull(0) ?: ""
                score = scoreStr
                scoreComment = scoreRaw?.replaceFirst(scoreStr, "")?.trim()
            }
            // The extra comment is appended with the same full-stop rule as in init, unless it
            // equals the comment already present.
            if (
                scoreComment != null &&
                scoreCommentAdditional.isNotEmpty() &&
                scoreComment != scoreCommentAdditional
            ) {
                scoreComment = if (scoreComment.endsWith(".")) {
                    "$scoreComment $scoreCommentAdditional"
                } else {
                    "$scoreComment. $scoreCommentAdditional"
                }
            }
            // Null values become empty strings here, so the constructor never receives null.
            return MatchInfo(score.normalize(), scoreComment.normalize(), additionalComment.normalize())
        }

        /**
         * A shared instance with every field empty.
         */
        val empty = MatchInfo("", "", "")
    }
}
