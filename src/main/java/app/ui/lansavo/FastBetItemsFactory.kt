package app.ui.lansavo

import adapter.ListItem
import app.match.list.InformativeSettingItem
import app.match.list.ListDividerItemDelegate
import app.match.list.NavigableSettingItem
import app.match.list.NeedAuthItem
import app.match.list.SettingChangeableItem
import app.common.util.formatAmount

import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.User
import com.welteza.app.model.betCurrency
import com.welteza.app.model.colorWrapper.toAttrCW
import com.welteza.app.model.navCmd.DefaultFastBetDialogNavCmd
import com.welteza.app.model.setting.SFastBetCmd
import com.welteza.app.model.textWrapper.toTextWrapper

import java.math.BigDecimal

class FastBetItemsFactory : FastBetItemsProvider {

    override fun buildItems(
        user: User?,
        defaultFastBet: BigDecimal,
        isFastBetBlocked: Boolean
    ): List<ListItem> {
        // Signed-out users get only the auth prompt, and no settings rows are built.
        if (user == null) {
            return listOf(NeedAuthItem)
        }

        val items: MutableList<ListItem> = mutableListOf()

        // The toggle's command carries the inverted flag, which is the state a tap switches to.
        items.add(
            SettingChangeableItem(
                isChecked = isFastBetBlocked,
                nameTW = R.string.fast_bet.toTextWrapper(),
                iconRes = R.drawable.ic_fast_bet,
                descriptionTW = R.string.fast_bet_setting_description.toTextWrapper(),
                navCmd = SFastBetCmd(screen, !isFastBetBlocked)
            )
        )
        items.add(ListDividerItemDelegate(true, true, true, true))

        items.add(
            InformativeSettingItem(
                info = user.betCurrency.code.toTextWrapper() to R.attr.grayC3.toAttrCW(),
                nameTW = R.string.currency.toTextWrapper(),
            )
        )

        // Shows the formatted default stake, and tapping it opens the dialog to change it.
        items.add(
            NavigableSettingItem(
                info = defaultFastBet.formatAmount().toTextWrapper() to R.attr.grayC3.toAttrCW(),
                nameTW = R.string.fast_bet_sum.toTextWrapper(),
                navCmd = DefaultFastBetDialogNavCmd(screen)
            )
        )

        return items
    }

    companion object {
        /**
         * Every navigation command built here reports this same screen.
         */
        private val screen: Screen = Screen.FAST_BET_SETTINGS
    }
}
