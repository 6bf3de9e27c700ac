/*
 * Renders one match entry as "[matchId,id]" for the list that BatchMapper builds.
 */
package api.impl

object ItemFormatter : (MatchStatusApiImpl.MatchEntry) -> String {
    override fun invoke(entry: MatchStatusApiImpl.MatchEntry) = "[${entry.matchId},${entry.id}]"
}
