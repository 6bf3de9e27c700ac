package app.dalvaza

import com.welteza.app.model.DalvaZaLeader
import recycler.ListItem

interface DalvaZaLeaderMapper {
    /**
     * The leader may be null.
     */
    fun mapLeader(leader: DalvaZaLeader?): List<ListItem>
}
