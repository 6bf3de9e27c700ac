/*
 * Scans match schedules for the first matchType text containing a regex match and splits that
 * match at ':' into a trimmed pair.
 */
package app.mapping

import app.match.MatchSchedule
import java.util.regex.Pattern

fun findPairInList(pattern: String, list: List<MatchSchedule>): Pair<String, String>? {
    val p = Pattern.compile(pattern)
    list.forEach {
        if (!it.matchType.isNullOrBlank()) {
            // The value is padded with spaces so that patterns bounded by whitespace can also
            // match at its start or end.
            val m = p.matcher(" ${it.matchType} ")
            if (m.find()) {
                m.group(0)?.split(":")?.let {
                    val first = it.getOrNull(0)?.replace("(", "")?.trim()?.takeUnless { part -> part.isBlank() }
                    val second = it.getOrNull(1)?.replace(")", "")?.trim()?.takeUnless { part -> part.isBlank() }
                    if (first != null && second != null) {
                        // Returns from the whole function on the first schedule that gives two
                        // non-blank parts. A match without ':' or with a blank side moves on to
                        // the next schedule.
                        return first to second
                    }
                }
            }
        }
    }
    return null
}
