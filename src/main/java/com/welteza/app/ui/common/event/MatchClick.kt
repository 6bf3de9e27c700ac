package com.welteza.app.ui.common.event

import app.drive.Match
import com.welteza.app.uiCore.listCore.FlexibleCallback

/**
 * List callback for match rows: a plain click, a click on a linked match together with its base
 * match, and a toggle request keyed by match id.
 */
interface MatchClick : FlexibleCallback {
    fun matchClicked(match: Match)
    fun linkedMatchClicked(baseMatch: Match, linkedMatch: Match)
    fun wannaToggleLinkedMatches(matchId: Long)
}
