package bonus2

import com.welteza.app.model.Bonus
import adapter.ListItem
interface BonusDataSource {
    /**
     * Turns one server bonus into list items, with the remaining active time text; a null bonus
     * gives none.
     */
    fun loadBonuses(serverBonus: Bonus.ServerBonus?, remainingActiveTime: String?): List<ListItem>
}
