/*
 * Builds the base and other settings blocks on top of the shared mapper. The base block always
 * holds a divider, a header, and the language and appearance rows. For a non-null user, account,
 * identification, phone, email and security rows are added between the header and language. Proxy
 * and notification rows depend on stored proxy settings and on a check against the injected
 * Context. The other block is a fixed list.
 */
package com.welteza.app.ui.settingsFlow.mapper

import android.content.Context
import com.welteza.app.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.ProxySettingsModel
import com.welteza.app.model.User
import com.welteza.app.model.getUserActionsBundle
import com.welteza.app.ui.common.item.ListDividerItem
import com.welteza.app.ui.common.item.ListHeaderItem
import com.welteza.app.ui.common.item.SettingItem
import com.welteza.app.ui.settingsFlow.model.AccountModel
import com.welteza.app.ui.settingsFlow.model.AppearanceModel
import com.welteza.app.ui.settingsFlow.model.EmailModel
import com.welteza.app.ui.settingsFlow.model.IdentNavigationalModel
import com.welteza.app.ui.settingsFlow.model.InfoModel
import com.welteza.app.ui.settingsFlow.model.NotificationModel
import com.welteza.app.ui.settingsFlow.model.PhoneNumberModel
import com.welteza.app.ui.settingsFlow.model.ProxyModel
import com.welteza.app.ui.settingsFlow.model.SecurityModel
import com.welteza.app.ui.settingsFlow.model.SelectLanguageModel
import com.welteza.app.ui.settingsFlow.model.VersionModel
import com.welteza.app.uiCore.listCore.FlexibleItem
import app.common.util.areNotificationsEnabled

class KzSettingsContentMapperImpl(
    olimpAppEnvironment: OlimpAppEnvironment,
    private val context: Context
) : AbstractSettingsContentMapper(olimpAppEnvironment) {
    override fun mapBaseSettingsBlock(user: User?): List<FlexibleItem> {
        return mutableListOf<FlexibleItem>().apply {
            add(ListDividerItem())
            add(ListHeaderItem(R.string.settings_base_block_base))

            if (user != null) {
                // The actions bundle is built once. Its canApproveAccount decides whether the
                // account row is clickable, and the whole bundle goes to the identification row.
                val bundle = user.getUserActionsBundle()
                // Combined with AccountModel's own check, the row is tappable only when the bundle
                // allows approval and the account is not yet approved.
                add(
                    SettingItem(
                        AccountModel(
                            approved = user.accountApproved,
                            clickable = bundle.canApproveAccount
                        )
                    )
                )
                add(
                    SettingItem(
                        IdentNavigationalModel(bundle)
                    )
                )

                add(SettingItem(PhoneNumberModel(user.phone)))
                add(SettingItem(EmailModel(user.email, user.emailStatus)))
                add(SettingItem(SecurityModel))
            }
            add(SettingItem(SelectLanguageModel))
            add(SettingItem(AppearanceModel))

            // The proxy row appears only for the Visible and VisibleNotSettled states, and any
            // other state leaves it out. Both branches pass just the enabled value to ProxyModel.
            val proxySettingsModel = olimpAppEnvironment.userSettings().getProxySettings().model
            if (proxySettingsModel is ProxySettingsModel.Visible) {
                add(
                    SettingItem(
                        ProxyModel(
                            enabled = proxySettingsModel.enabled
                        )
                    )
                )
            } else if (proxySettingsModel is ProxySettingsModel.VisibleNotSettled) {
                add(
                    SettingItem(
                        ProxyModel(
                            enabled = proxySettingsModel.enabled
                        )
                    )
                )
            }

            // The notification row is added only when areNotificationsEnabled(true) returns false.
            if (!context.areNotificationsEnabled(true)) {
                add(SettingItem(NotificationModel))
            }
        }
    }

    /**
     * Takes no user or login input, so it is the same for every caller, and unlike the other
     * blocks it has no header row.
     */
    override fun mapOtherSettingsBlock(): List<FlexibleItem> {
        return listOf(
            ListDividerItem(),
            SettingItem(InfoModel),
            SettingItem(VersionModel)
        )
    }
}
