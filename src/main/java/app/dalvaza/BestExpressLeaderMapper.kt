package app.dalvaza

import com.welteza.app.model.BestExpressLeader
import adapter.ListItem
interface BestExpressLeaderMapper {
    /**
     * The leader may be null.
     */
    fun mapLeader(leader: BestExpressLeader?): List<ListItem>
}
