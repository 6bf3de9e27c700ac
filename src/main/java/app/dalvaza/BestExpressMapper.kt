package app.dalvaza

import com.welteza.app.model.BestExpressLeader
import adapter.ListItem
/**
 * Turns a leader list or a load failure into recycler items.
 */
interface BestExpressMapper {
    val items: ArrayList<ListItem>
    fun mapLeaders(leaders: List<BestExpressLeader>): List<ListItem>
    fun mapError(throwable: Throwable): List<ListItem>
}
