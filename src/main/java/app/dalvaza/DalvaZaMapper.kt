package app.dalvaza

import com.welteza.app.model.DalvaZaLeader
import adapter.ListItem
/**
 * Turns a leader list or a load failure into recycler items.
 */
interface DalvaZaMapper {
    val items: ArrayList<ListItem>
    fun mapLeaders(leaders: List<DalvaZaLeader>): List<ListItem>
    fun mapError(throwable: Throwable): List<ListItem>
}
