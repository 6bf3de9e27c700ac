package app.dalvaza

import app.dalvaza.adapter.BestExpressEventItem
import app.dalvaza.adapter.BestExpressEventViewItem
import com.welteza.app.model.BestExpressLeader
import adapter.ListItem
class DefaultBestExpressLeaderMapper : BestExpressLeaderMapper {

    override fun mapLeader(leader: BestExpressLeader?): List<ListItem> {
        // A null leader gives an empty list rather than an error.
        leader ?: return emptyList()

        val items = ArrayList<ListItem>()
        // Bonus entries and the rest become different item types, and source order is kept.
        leader.items.forEach { item ->
            if (item.isBonus) {
                items.add(BestExpressEventItem(item))
            } else {
                items.add(BestExpressEventViewItem(item))
            }
        }
        return items
    }
}
