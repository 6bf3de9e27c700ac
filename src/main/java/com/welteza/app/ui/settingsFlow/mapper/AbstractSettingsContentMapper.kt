/*
 * Builds the settings-screen blocks that subclasses share: the header, the game block, the bet
 * block and the footer, each made of FlexibleItem rows. Login state drives most of the output. The
 * default-stake row, the whole bet block and the logout footer appear only when logged is true.
 * The header and the fractional-odds row are built for any user.
 */
package com.welteza.app.ui.settingsFlow.mapper

import com.welteza.app.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.User
import com.welteza.app.model.getUserCurrency
import com.welteza.app.model.getUserRounder
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.storage.UserSettings
import com.welteza.app.ui.common.item.ListDividerItem
import com.welteza.app.ui.common.item.ListHeaderItem
import com.welteza.app.ui.common.item.SettingItem
import com.welteza.app.ui.settingsFlow.item.SettingHeaderItem
import com.welteza.app.ui.settingsFlow.item.SettingLogoutItem
import com.welteza.app.ui.settingsFlow.model.AnyCoeffModel
import com.welteza.app.ui.settingsFlow.model.ChangeableTotalsAndOddsModel
import com.welteza.app.ui.settingsFlow.model.DefaultStakeModel
import com.welteza.app.ui.settingsFlow.model.FractionalCoeffModel
import com.welteza.app.ui.settingsFlow.model.IncreasedCoeffModel
import com.welteza.app.uiCore.listCore.FlexibleItem

/**
 * Abstract, so mapBaseSettingsBlock and mapOtherSettingsBlock are left for a subclass.
 * olimpAppEnvironment is protected so subclasses can read stored settings from it too.
 */
abstract class AbstractSettingsContentMapper(
    protected val olimpAppEnvironment: OlimpAppEnvironment
) : SettingsContentMapper {
    override fun mapHeader(user: User?): FlexibleItem {
        return if (user != null) {
            SettingHeaderItem(
                user.login,
                user.fullName,
                logged = true
            )
        } else {
            // A logged-out header gets an empty login and name, with logged false.
            SettingHeaderItem("", "", logged = false)
        }
    }

    /**
     * Logged out, this gives three items: divider, header and fractional-odds row. Logged in, the
     * default-stake row sits between the header and the fractional row, making four.
     */
    override fun mapGameSettingsBlock(
        logged: Boolean,
        userSettings: UserSettings,
        remoteSettingsGetter: RemoteSettingsGetter
    ): List<FlexibleItem> {
        return mutableListOf<FlexibleItem>().apply {
            add(ListDividerItem())
            add(ListHeaderItem(R.string.settings_base_block_game))

            if (logged) {
                // The remote default stake for the user's currency is formatted with the user's
                // rounder. That string goes to getDefaultStake, and whatever it returns is the
                // text DefaultStakeModel shows.
                val userCurrency = olimpAppEnvironment.getUserCurrency()
                val userRounder = olimpAppEnvironment.getUserRounder()
                val defaultStake =
                    remoteSettingsGetter.betSettings.defaultStakeForCurrency(userCurrency)
                add(
                    SettingItem(
                        DefaultStakeModel(
                            userSettings.getGameSettings().getDefaultStake(userRounder.format(defaultStake))
                        )
                    )
                )
            }

            add(
                SettingItem(
                    FractionalCoeffModel(
                        flag = userSettings.getGameSettings().isFractionalCoefficients
                    )
                )
            )
        }
    }

    /**
     * Returns an empty list when logged out, so no divider or header is left without rows.
     */
    override fun mapBetSettingsBlock(logged: Boolean, userSettings: UserSettings): List<FlexibleItem> {
        if (!logged) return emptyList()

        return mutableListOf<FlexibleItem>().apply {
            add(ListDividerItem())
            add(ListHeaderItem(R.string.settings_base_block_bet))

            // Both coefficient flags come from this one strategy value, so the two rows stay
            // consistent with each other.
            val strategy = userSettings.getBetSettings().getStrategyOfChangedCoefficient()
            add(SettingItem(AnyCoeffModel(flag = strategy.flagIsAnyCoeff)))
            add(SettingItem(IncreasedCoeffModel(flag = strategy.flagIsIncreasedCoeff)))
            add(
                SettingItem(
                    ChangeableTotalsAndOddsModel(
                        flag = userSettings.getBetSettings().isChangeableTotalsAndOdds
                    )
                )
            )
        }
    }

    /**
     * The logout row brings its own divider; logged out, the footer is empty rather than a lone
     * divider.
     */
    override fun mapFooter(logged: Boolean): List<FlexibleItem> {
        return if (logged) {
            listOf(
                ListDividerItem(),
                SettingLogoutItem()
            )
        } else {
            emptyList()
        }
    }
}
