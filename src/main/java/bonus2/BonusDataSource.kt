package bonus2

import com.welteza.app.model.Bonus
import adapter.ListItem
interface BonusDataSource {
    /**
     * Turns one server bonus into list items, using the given wager text.
     */
    fun loadBonuses(serverBonus: Bonus.ServerBonus, wagerText: String): List<ListItem>
}
