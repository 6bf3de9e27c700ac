/*
 * Merges live and not-live video entries into one map keyed by match id, with live entries first
 * and each group in input order.
 */
package app.coupon.wager

import app.mapping2.LinkedMapMapper
import video.MatchVideoEntry

class LiveMatchMerger : LinkedMapMapper {

    override fun zipToLinkedMap(
        live: List<*>,
        notLive: List<*>
    ): LinkedHashMap<Long, MatchVideoEntry> {
        val liveLinkMap = LinkedHashMap<Long, MatchVideoEntry>()
        val deadLinkMap = LinkedHashMap<Long, MatchVideoEntry>()

        // Elements that are not MatchVideoEntry are skipped, and a repeated matchId keeps the last
        // entry at its first position.
        for (match in live.filterIsInstance<MatchVideoEntry>()) {
            liveLinkMap[match.matchId] = match
        }

        for (match in notLive.filterIsInstance<MatchVideoEntry>()) {
            // Live entries take precedence over not-live ones
            if (!liveLinkMap.containsKey(match.matchId)) {
                deadLinkMap[match.matchId] = match
            }
        }

        // Map plus copies the left map into a LinkedHashMap and then adds the right one, so the
        // cast holds and live keys come first.
        return (liveLinkMap + deadLinkMap) as LinkedHashMap<Long, MatchVideoEntry>
    }
}
