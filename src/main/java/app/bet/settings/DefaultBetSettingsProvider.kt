/*
 * Builds the bet settings list as a flat sequence of rows in a fixed order: currency, default
 * stake, the two bet steps, the coefficient block and the coupon block, with dividers and headers
 * between them. Each tappable row carries a navigation or setting command built from the passed
 * screen, and the coefficient rows also get targetScreen. The builder keeps no state, so the list
 * reflects only the arguments of one call. Toggle commands are built with the value a tap should
 * apply. A caller that applies a command and calls createSettingsItems again with the updated
 * values gets the refreshed list.
 */
package app.bet.settings

import app.common.util.formatAmount
import app.match.list.InformativeSettingItem
import app.match.list.ListDividerItemDelegate
import app.match.list.ListHeaderItemDelegate
import app.match.list.NavigableSettingItem
import app.match.list.NeedAuthItem
import app.match.list.SettingChangeableItem
import com.welteza.app.kz.R
import com.welteza.app.model.BetStepType
import com.welteza.app.model.Screen
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.User
import com.welteza.app.model.betCurrency
import com.welteza.app.model.colorWrapper.toAttrCW
import com.welteza.app.model.navCmd.DefaultBetStepDialogNavCmd
import com.welteza.app.model.navCmd.DefaultStakeDialogNavCmd
import com.welteza.app.model.setting.SChangeableHandicapsCmd
import com.welteza.app.model.setting.SClearEventsAfterBetCmd
import com.welteza.app.model.setting.SStrategyOfChangedCoefficientCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import adapter.ListItem
import java.math.BigDecimal

class DefaultBetSettingsProvider : BetSettingsProvider {

    override fun createSettingsItems(
        user: User?,
        screen: Screen,
        targetScreen: Screen?,
        betStepPlus: BigDecimal,
        betStepMinus: BigDecimal,
        defaultStake: BigDecimal,
        saveEventsAfterBet: Boolean,
        changeableTotalsAndOdds: Boolean,
        strategyOfChangedCoefficient: StrategyOfChangedCoefficient
    ): List<ListItem> {

        // Without a user no settings are built; the result is a one-element list holding only the
        // NeedAuthItem prompt.
        if (user == null) return listOf(NeedAuthItem)

        val items = arrayListOf<ListItem>()

        // Currency row is informational and has no command. Its text is the code of the user's bet
        // currency, tinted with the same gray attribute as the amount rows below.
        items += InformativeSettingItem(
            info = user.betCurrency.code.toTextWrapper() to R.attr.grayC3.toAttrCW(),
            nameTW = R.string.currency.toTextWrapper(),
            indent = R.drawable.ic_wallet_1,
        )

        // Tapping opens the default stake dialog for the current screen. The value shown is
        // defaultStake passed through formatAmount.
        items += NavigableSettingItem(
            info = defaultStake.formatAmount().toTextWrapper() to R.attr.grayC3.toAttrCW(),
            navCmd = DefaultStakeDialogNavCmd(screen),
            nameTW = R.string.bet_amount_default.toTextWrapper(),
            indent = R.drawable.ic_bet_sum,
        )

        // The same divider, with all four flags true, separates every block in this list.
        items += ListDividerItemDelegate(true, true, true, true)

        // The plus and minus step rows use the same dialog command type. They differ only in the
        // BetStepType passed to it, the amount shown, the label and the icon.
        items += NavigableSettingItem(
            info = betStepPlus.formatAmount().toTextWrapper() to R.attr.grayC3.toAttrCW(),
            navCmd = DefaultBetStepDialogNavCmd(screen, BetStepType.PLUS),
            nameTW = R.string.bet_step_plus.toTextWrapper(),
            indent = R.drawable.ic_bet_step_plus,
        )

        items += NavigableSettingItem(
            info = betStepMinus.formatAmount().toTextWrapper() to R.attr.grayC3.toAttrCW(),
            navCmd = DefaultBetStepDialogNavCmd(screen, BetStepType.MINUS),
            nameTW = R.string.bet_step_minus.toTextWrapper(),
            indent = R.drawable.ic_bet_step_minus,
        )

        items += ListDividerItemDelegate(true, true, true, true)

        items += ListHeaderItemDelegate(textWrapper = R.string.settings_base_block_bet.toTextWrapper())

        // The two coefficient toggles behave as exclusive choices with an off state: at most one
        // is checked. A checked toggle's command carries NONE, so tapping it turns the option off.
        // An unchecked toggle's command carries its own strategy, ALL for the first and
        // ONLY_INCREASED for the second.
        when (strategyOfChangedCoefficient) {
            StrategyOfChangedCoefficient.ALL -> {
                items += SettingChangeableItem(
                    navCmd = SStrategyOfChangedCoefficientCmd(screen, targetScreen,StrategyOfChangedCoefficient.NONE),
                    nameTW = R.string.settings_base_bet_any_coeff.toTextWrapper(),
                    isChecked = true,
                    iconRes = R.drawable.ic_coeff_bet,
                )
                items += SettingChangeableItem(
                    navCmd = SStrategyOfChangedCoefficientCmd(screen, targetScreen,StrategyOfChangedCoefficient.ONLY_INCREASED),
                    nameTW = R.string.settings_base_bet_increased_coeff.toTextWrapper(),
                    isChecked = false,
                    iconRes = R.drawable.ic_coeff_bet,
                )
            }
            // With NONE both toggles are unchecked, and each command selects that toggle's own
            // strategy.
            StrategyOfChangedCoefficient.NONE -> {
                items += SettingChangeableItem(
                    navCmd = SStrategyOfChangedCoefficientCmd(screen, targetScreen,StrategyOfChangedCoefficient.ALL),
                    nameTW = R.string.settings_base_bet_any_coeff.toTextWrapper(),
                    isChecked = false,
                    iconRes = R.drawable.ic_coeff_bet,
                )
                items += SettingChangeableItem(
                    navCmd = SStrategyOfChangedCoefficientCmd(screen, targetScreen, StrategyOfChangedCoefficient.ONLY_INCREASED),
                    nameTW = R.string.settings_base_bet_increased_coeff.toTextWrapper(),
                    isChecked = false,
                    iconRes = R.drawable.ic_coeff_bet,
                )
            }
            // Example: with ONLY_INCREASED the second toggle is checked and its command carries
            // NONE, while the first carries ALL.
            StrategyOfChangedCoefficient.ONLY_INCREASED -> {
                items += SettingChangeableItem(
                    navCmd = SStrategyOfChangedCoefficientCmd(screen, targetScreen,StrategyOfChangedCoefficient.ALL),
                    nameTW = R.string.settings_base_bet_any_coeff.toTextWrapper(),
                    isChecked = false,
                    iconRes = R.drawable.ic_coeff_bet,
                )
                items += SettingChangeableItem(
                    navCmd = SStrategyOfChangedCoefficientCmd(screen, targetScreen,StrategyOfChangedCoefficient.NONE),
                    nameTW = R.string.settings_base_bet_increased_coeff.toTextWrapper(),
                    isChecked = true,
                    iconRes = R.drawable.ic_coeff_bet,
                )
            }
        }

        // The command gets the negated flag, so it holds the value a tap would set. For example,
        // true shows a checked switch whose command holds false.
        items += SettingChangeableItem(
            navCmd = SChangeableHandicapsCmd(screen, !changeableTotalsAndOdds, targetScreen),
            nameTW = R.string.settings_base_bet_changeable_totals_and_odds.toTextWrapper(),
            isChecked = changeableTotalsAndOdds,
            iconRes = R.drawable.ic_coeff_bet,
        )

        items += ListDividerItemDelegate(true, true, true, true)

        items += ListHeaderItemDelegate(textWrapper = R.string.coupon.toTextWrapper())

        // Checked state is the inverse of saveEventsAfterBet, so false shows the switch checked.
        // This row adds a description line and, unlike the other toggles, has no icon.
        items += SettingChangeableItem(
            navCmd = SClearEventsAfterBetCmd(!saveEventsAfterBet, screen = screen),
            nameTW = R.string.settings_save_events_after_bet_name.toTextWrapper(),
            isChecked = !saveEventsAfterBet,
            descriptionTW = R.string.settings_save_events_after_bet_description.toTextWrapper()
        )

        // The mutable ArrayList is returned typed as List, with rows in the order they were
        // appended above.
        return items
    }

}
