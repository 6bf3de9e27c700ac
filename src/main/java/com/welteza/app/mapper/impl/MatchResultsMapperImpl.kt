/*
 * Builds a finished results match and its text entries from a match result response. Match name,
 * team names, sport and championship names, date and time are all read from the first response
 * item, while every item becomes an entry in response order. findScore then looks for the score
 * across the entries, trying a space-bounded pattern before a bracketed one.
 */
package com.welteza.app.mapper.impl

import com.welteza.app.mapper.MatchResultsMapper
import com.welteza.app.model.BallOwner
import app.drive.Match
import com.welteza.app.model.MatchType
import app.drive.Championship
import app.drive.MatchInfo
import app.drive.Sport
import com.welteza.app.model.MatchResults
import com.welteza.app.model.MatchStatus
import com.welteza.app.util.createDateTimeFormatter
import com.welteza.app.util.get
import com.welteza.app.util.getKazakhBoolean
import com.welteza.app.util.parseDate
import com.work.api_v1.model.MatchResultRequest
import com.work.api_v1.model.MatchResultResponse
import com.work.api_v1.model.NetworkV1Bundle

import java.util.regex.Matcher
import java.util.regex.Pattern

class MatchResultsMapperImpl : MatchResultsMapper {
    override fun mapFromMatchResultResponse(matchId: Long, sportId: Int, bundle: NetworkV1Bundle<MatchResultRequest, List<MatchResultResponse>>): MatchResults {
        val date = bundle.response.getOrNull(0)?.date.get().trim()
        val time = bundle.response.getOrNull(0)?.time.get().trim()

        // Both parts are joined with one space to fit DTF_PATTERN; if either is blank, parseDate
        // receives an empty string instead.
        val dateTime = if (date.isNotEmpty() && time.isNotEmpty()) { "$date $time" } else { "" }
        val matchTime = parseDate(dateTime, createDateTimeFormatter(DTF_PATTERN))

        val entries = bundle.response.map { MatchResults.Entry(it.text.get(),it.isMain.getKazakhBoolean()) }

        // A REGEX1 match in any entry wins over REGEX2, so entries "Final 2:1" and "(1:0)" give
        // "2:1", and the bracketed form is used only when no entry holds a space-bounded score.
        val score = findScore(entries,REGEX1) ?: findScore(entries,REGEX2)

        val match = Match(
            id = matchId,
            type = MatchType.RESULTS,
            name = bundle.response.getOrNull(0)?.matchName.get(),
            team1Name = bundle.response.getOrNull(0)?.team1Name.get().trim(),
            team2Name = bundle.response.getOrNull(0)?.team2Name.get().trim(),
            status = MatchStatus.FINISHED,
            date = matchTime,
            sport = Sport(sportId, bundle.response.getOrNull(0)?.sportName.get().trim(), null),
            championship = Championship(0, bundle.response.getOrNull(0)?.champName.get().trim(), "", null),
            // The score found above, "2:1", is split into the two teams' parts.
            matchInfo = MatchInfo("", score?.let { it.substringBefore(":") to it.substringAfter(":") }, "", BallOwner.UNKNOWN),
            additionalProperties = emptyMap(),
        )

        return MatchResults(match,entries)
    }

    private fun findScore(entries: List<MatchResults.Entry>, regex: String): String? {
        val pattern: Pattern = Pattern.compile(regex)
        for (entry in entries) {
            // Padding with spaces lets REGEX1's surrounding whitespace match a score at the very
            // start or end of an entry's text.
            val matcher: Matcher = pattern.matcher(" ${entry.text} ")
            if (matcher.find()) {
                val scoreString = matcher.group(0)
                // The matched text holds exactly one colon, so split yields two parts; the
                // brackets and spaces are stripped, turning "(1:0)" into "1:0" and " 2:1 " into
                // "2:1".
                return scoreString?.split(Regex(":"))?.let { score ->
                    "${score[0].replace("(","").trim()}:${score[1].replace(")","").trim()}"
                }
            }
        }
        return null
    }

    companion object {
        private const val REGEX1 = "\\s\\d*:\\d*\\s"
        private const val REGEX2 = "\\(\\d*:\\d*\\)"

        private const val DTF_PATTERN = "dd.MM.yyyy HH:mm:ss"
    }
}
