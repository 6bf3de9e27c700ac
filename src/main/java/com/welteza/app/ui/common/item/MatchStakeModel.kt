package com.welteza.app.ui.common.item

import app.drive.Match
import com.welteza.app.model.Stake
import java.io.Serializable

/**
 * One stake of a match card in the match lists: selected while it is in the basket, enabled while
 * the match is open and no basket request for it is running.
 */
data class MatchStakeModel(
    val stake: Stake,
    val match: Match,
    val selected: Boolean,
    val enabled: Boolean,
) : Serializable
