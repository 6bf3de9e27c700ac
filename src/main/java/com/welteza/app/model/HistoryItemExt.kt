/*
 * Builds a MatchChain from the placed bet's events, one item per distinct match.
 */
package com.welteza.app.model

import app.drive.HistoryItem
import app.drive.extractEvents

fun HistoryItem.toMatchChain(): MatchChain {
    val events = placedBet.extractEvents()
    val items = mutableListOf<MatchChain.Item>()

    events.forEach { event ->
        if (items.none { it.matchId == event.match.id }) {
            val item = MatchChain.Item(match = event.match)
            items.add(item)
        }
    }

    return MatchChain(items = items)
}
