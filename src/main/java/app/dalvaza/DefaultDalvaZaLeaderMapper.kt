package app.dalvaza

import app.dalvaza.adapter.DalvaZaEventItem
import app.dalvaza.adapter.DalvaZaEventViewItem
import com.welteza.app.model.DalvaZaLeader
import adapter.ListItem
class DefaultDalvaZaLeaderMapper : DalvaZaLeaderMapper {

    override fun mapLeader(leader: DalvaZaLeader?): List<ListItem> {
        // A null leader gives an empty list rather than an error.
        leader ?: return emptyList()

        val items = ArrayList<ListItem>()
        // Bonus entries and the rest become different item types, and source order is kept.
        leader.items.forEach { item ->
            if (item.isBonus) {
                items.add(DalvaZaEventItem(item))
            } else {
                items.add(DalvaZaEventViewItem(item))
            }
        }
        return items
    }
}
