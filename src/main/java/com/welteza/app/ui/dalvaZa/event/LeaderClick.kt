package com.welteza.app.ui.dalvaZa.event

import com.welteza.app.model.DalvaZaLeader

/**
 * Receives the leader whose entry was tapped.
 */
interface LeaderClick {
    fun leaderClicked(leader: DalvaZaLeader)
}
