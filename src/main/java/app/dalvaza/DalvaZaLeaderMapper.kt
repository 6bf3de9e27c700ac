package app.dalvaza

import com.welteza.app.model.DalvaZaLeader
import adapter.ListItem
interface DalvaZaLeaderMapper {
    /**
     * The leader may be null.
     */
    fun mapLeader(leader: DalvaZaLeader?): List<ListItem>
}
