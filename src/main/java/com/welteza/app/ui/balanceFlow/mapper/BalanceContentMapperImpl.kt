/*
 * Builds the balance toolbar list from a user in a fixed order. The main betting balance comes
 * first, then one row per bonus balance in the order the user holds them. Each header shows the
 * formatted amount followed by the user's currency symbol.
 */
package com.welteza.app.ui.balanceFlow.mapper

import com.welteza.app.R
import com.welteza.app.model.User
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.model.navCmd.WithdrawalPaymentsNavCmd
import com.welteza.app.model.navCmd.BonusInfoNavCmd
import com.welteza.app.model.getBonusIcon
import com.welteza.app.ui.balanceFlow.item.BalanceToolbarItem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.util.formatMoney

class BalanceContentMapperImpl : BalanceContentMapper {

    override fun mapToolbarContent(user: User): List<FlexibleItem> {
        val listItems = mutableListOf<FlexibleItem>()
        // The currency is read once and reused for the symbol on every row.
        val ccy = user.currency()

        // The main balance row shows both actions. Withdraw is on the left and deposit is on the
        // right, each with text and an icon.
        listItems.add(
            BalanceToolbarItem(
                id = user.betBalance.id,
                header = "${formatMoney(user.betBalance.value)} ${ccy.symbol}",
                iconRes = R.drawable.ic_wallet,
                subheaderResId = R.string.my_money,
                visibleLeftAction = true,
                visibleLeftActionIcon = true,
                visibleRightAction = true,
                visibleRightActionIcon = true,
                leftActionTextResId = R.string.withdraw,
                leftActionIconResId = R.drawable.ic_withdraw_money,
                rightActionTextResId = R.string.deposit,
                rightActionIconResId = R.drawable.ic_deposit_money,
                leftActionCommand = WithdrawalPaymentsNavCmd(),
                rightActionCommand = DepositPaymentsNavCmd()
            )
        )

        // A bonus row shows only a left "more" text action, which opens that bonus's info by its
        // id and title. A user with two bonus balances gives three items, and one with none gives
        // only the main row.
        user.bonusBalances.forEach { balance ->
            val bonusInfoNavCmd = BonusInfoNavCmd(balance.id, balance.title)
            listItems.add(
                BalanceToolbarItem(
                    id = balance.id,
                    header = "${formatMoney(balance.value)} ${ccy.symbol}",
                    subheader = balance.title,
                    iconRes = getBonusIcon(balance.id),
                    visibleLeftAction = true,
                    leftActionTextResId = R.string.more,
                    leftActionCommand = bonusInfoNavCmd
                )
            )
        }

        return listItems
    }
}
