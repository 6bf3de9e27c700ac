package app.dalvaza.adapter2

import com.welteza.app.model.BestExpressLeader

/**
 * Told when a leader row is tapped.
 */
interface LeaderClickListener {
    fun onLeaderClick(leader: BestExpressLeader)
}
