/*
 * Declares how the bonus screen's list is built for each screen state: loaded transactions, an
 * error, or loading placeholders. Each builder takes the user, new bonus ids, badge flag and
 * balance-hiding flag and returns a mutable list; getFallbackItems returns a fixed list.
 */
package app.bonusList

import app.drive.TransactionsPage
import adapter.ListItem
import com.welteza.app.model.User

interface BonusItemsProvider {
    fun buildBetItems(
        user: User,
        data: List<TransactionsPage>,
        newBonusIds: Set<Long>,
        showBadge: Boolean,
        isBalanceHidden: Boolean
    ): ArrayList<ListItem>

    fun buildErrorItems(
        user: User,
        throwable: Throwable,
        showBadge: Boolean,
        newBonusIds: Set<Long>,
        isBalanceHidden: Boolean
    ): ArrayList<ListItem>

    fun getFallbackItems(): List<ListItem>
    fun buildSpacedItems(
        user: User,
        newBonusIds: Set<Long>,
        showBadge: Boolean,
        isBalanceHidden: Boolean
    ): ArrayList<ListItem>
}
