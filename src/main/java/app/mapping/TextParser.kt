/*
 * Turns a list of text chunks into match info: the chunks are joined into one sentence, then a
 * minute mark and, if asked, a score are pulled out, and what remains is cleaned into the event
 * name. The cleanup uses the shared replacements and punctuation lists, so editing those lists
 * changes every parsed name. Markers "#1" or "#2" in the remaining text decide which team has the
 * ball.
 */
package app.mapping

import com.welteza.app.model.BallOwner
import app.drive.MatchInfo
import java.util.regex.Pattern

/**
 * Characters stripped from both ends of an event name, tried in this order.
 */
val punctuation = listOf('.', ',', '!', '?', '-', '=')
val replacements = listOf(
    Pair("   , ", ", "),
    Pair("  , ", ", "),
    Pair(" , ", ", "),
    Pair("   . ", ". "),
    Pair("  . ", ". "),
    Pair(" . ", ". "),
    Pair("   ", " "),
    Pair("  ", " ")
)

/**
 * Matches digits followed by a double quote or apostrophe, with an optional count and +, < or >
 * before them; the lookbehind skips text that follows a colon.
 */
val minutePattern: Pattern = Pattern.compile("((?<!(:\\s?))((\\d+)?\\s?[+<>]))?\\s?\\d+[\"']")
val timeRangePattern: Pattern = Pattern.compile("\\d*\\.\\d*:\\d*\\.\\d*")
val fractionRangePattern: Pattern = Pattern.compile("\\d*/\\d*:\\d*/\\d*")
val scorePattern: Pattern = Pattern.compile("\\d*:\\d*")

fun parseEvent(
    list: List<String?>,
    parseScore: Boolean
): MatchInfo {
    var textText = ""

    // Every chunk is joined with ". " unless the text already ends with a dot, so the first chunk
    // gets a leading ". " that trimLeadingPunctuation removes later; for example, ["Goal", "Team
    // A"] gives ". Goal. Team A".
    list.forEach { chunk ->
        textText = textText.trim()
        // Null or blank chunks are skipped.
        if (chunk.isNullOrBlank()) return@forEach
        if (textText.endsWith(".")) {
            textText = "$textText $chunk"
        } else {
            textText = "$textText. $chunk"
        }
    }
    if (textText.isBlank())
        return MatchInfo("", null, "", BallOwner.UNKNOWN)
    // Only the first minute match is used; a regex failure yields no minute.
    val minute = runCatching {
        minutePattern.matcher(textText)
            .takeIf { it.find() }
            ?.group(0)
            ?.trim() ?: ""
    }.getOrDefault("")
    var score: Pair<String, String>? = null
    if (parseScore) {
        // Patterns are tried from most specific to least: decimal ranges, then fraction ranges,
        // then a plain score.
        score = findScore(timeRangePattern, textText)
            ?: findScore(fractionRangePattern, textText)
            ?: findScore(scorePattern, textText)
    }
    val fScore = if (score != null) {
        "${score.first}:${score.second}"
    } else {
        ""
    }
    // Only the first occurrence of the minute and score text is removed from the name.
    var eventName = if (minute.isNotBlank()) {
        textText.replaceFirst(minute, "")
    } else textText
    if (fScore.isNotBlank()) {
        eventName = eventName.replaceFirst(fScore, "")
    }

    when {
        eventName.isNotBlank() -> {
            eventName = eventName.trim()
            try {
                var cleaned = normalizeSpaces(eventName)
                cleaned = trimLeadingPunctuation(cleaned)
                eventName = trimTrailingPunctuation(cleaned)
            } catch (_: Throwable) {

            }

        }

        else -> eventName = ""
    }

    val ballOwner = when {
        // "#1" is checked first, so a name holding both markers counts as team one.
        eventName.contains("#1") -> BallOwner.TEAM1
        eventName.contains("#2") -> BallOwner.TEAM2
        else -> BallOwner.UNKNOWN
    }
    return MatchInfo(
        minute.replace("\"", "'"),
        score,
        eventName,
        ballOwner
    )
}

// First match of the pattern that splits at ":" into two non-blank parts, or null
private fun findScore(pattern: Pattern, text: String): Pair<String, String>? = runCatching {
    val matcher = pattern.matcher(text)
    while (matcher.find()) {
        // For example, "1.5:2.5" splits into "1.5" and "2.5"; a bare ":" gives blank parts, so the
        // search moves on to the next match.
        val parts = matcher.group(0)?.trim()?.split(":")
        val first = parts?.getOrNull(0)?.trim()?.takeIf { it.isNotBlank() }
        val second = parts?.getOrNull(1)?.trim()?.takeIf { it.isNotBlank() }
        if (first != null && second != null) return@runCatching Pair(first, second)
    }
    null
}.getOrNull()

/**
 * Replacements run once, in list order; for example, four spaces become one.
 */
fun normalizeSpaces(text: String): String {
    var tempText = text.trim()
    if (tempText.isEmpty()) return tempText
    replacements.forEach { replacement ->
        if (tempText.contains(replacement.first)) {
            tempText = tempText.replace(replacement.first, replacement.second)
        }
    }
    // The result is trimmed again after the replacements run.
    return tempText.trim()
}

fun trimTrailingPunctuation(text: String): String {
    var tempText = text.trim()
    if (tempText.isEmpty()) return ""
    // Each punctuation character is checked once against the current last character, and a removal
    // recurses to strip further marks; for example, "Goal!." loses the dot and then the "!".
    for (punC in punctuation) {
        if (tempText.isEmpty()) break
        val last = tempText.last()
        if (last != punC) continue
        tempText = tempText.substring(0, tempText.length - 1)
        tempText = trimTrailingPunctuation(tempText)
    }
    return tempText
}

fun trimLeadingPunctuation(text: String): String {
    var tempText = text.trim()
    if (tempText.isEmpty()) return ""
    // Mirrors the trailing version; for example, ". Goal" becomes "Goal".
    for (punC in punctuation) {
        if (tempText.isEmpty()) break
        val first = tempText.first()
        if (first != punC) continue
        tempText = tempText.substring(1, tempText.length)
        tempText = trimLeadingPunctuation(tempText)
    }
    return tempText
}
