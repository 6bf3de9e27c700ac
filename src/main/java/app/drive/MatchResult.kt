/*
 * Pairs a match with text entries, each flagged as main or not.
 */
package app.drive

import java.io.Serializable

data class MatchResult(val match: Match, val entries: List<Entry>) : Serializable {

    data class Entry(val text: String, val isMain: Boolean) : Serializable
}
