package app.ui.lansavo

import com.welteza.app.model.User

import adapter.ListItem
import java.math.BigDecimal

/**
 * Builds the fast-bet settings rows; the user is null when signed out.
 */
interface FastBetItemsProvider {

    fun buildItems(
        user: User?,
        defaultFastBet: BigDecimal,
        isFastBetBlocked: Boolean
    ): List<ListItem>
}
