package app.dalvaza.adapter2

import com.welteza.app.model.DalvaZaLeader

/**
 * Told when a leader row is tapped.
 */
interface LeaderClickListener {
    fun onLeaderClick(leader: DalvaZaLeader)
}
