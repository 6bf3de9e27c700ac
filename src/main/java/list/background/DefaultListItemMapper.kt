/*
 * Turns one history entry into rows: one row per event of its bet, then an optional bonus
 * coefficient row.
 */
package list.background

import app.drive.Bet
import app.drive.HistoryItem
import app.drive.extractEvents
import app.history2.CoefficientItem
import app.history2.HistoryEventItem
import com.welteza.app.model.BackgroundType
import adapter.ListItem

class DefaultListItemMapper : ListItemMapper {

    override fun createListItems(item: HistoryItem): ArrayList<ListItem> {
        return arrayListOf<ListItem>().apply {
            // add events
            val events = item.placedBet.extractEvents()
            events.forEachIndexed { index, event: Bet.Event2 ->
                val type = when {
                    events.size == 1 -> BackgroundType.FULL
                    index == 0 -> BackgroundType.TOP
                    index == events.lastIndex -> BackgroundType.BOTTOM
                    else -> BackgroundType.MIDDLE
                }
                add(HistoryEventItem(event, item.isRealMatch, type))
            }

            // add coefficient item
            val bonusCoefficient = (item.placedBet as? Bet.Express)?.bonusCoefficient
            // Only an Express bet with a non-null coefficient adds this last row.
            if (bonusCoefficient != null) {
                add(CoefficientItem(bonusCoefficient))
            }
        }
    }
}
