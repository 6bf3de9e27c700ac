/*
 * Builds the rows of the security settings list from the current user and the stored quick-login
 * record. With no user it returns an empty list. Otherwise the rows come in a fixed order: change
 * password, the PIN-login toggle, the biometric toggle, change PIN, and a closing divider. The
 * toggle states come from the quick-login record, and some rows appear only under certain
 * conditions.
 */
package com.welteza.app.ui.securityFlow.info

import android.app.Application
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.common.item.ListDividerItem
import com.welteza.app.ui.common.item.SettingItem
import com.welteza.app.ui.common.mapper.SettingsContentMapper
import com.welteza.app.ui.securityFlow.info.model.BiometricLoginModel
import com.welteza.app.ui.securityFlow.info.model.ChangePasswordModel
import com.welteza.app.ui.securityFlow.info.model.ChangePinCodeModel
import com.welteza.app.ui.securityFlow.info.model.PinCodeLoginModel
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.util.hasBiometric

class SecurityInfoContentMapper(
    private val application: Application,
) : SettingsContentMapper {

    override fun mapContent(olimpAppEnvironment: OlimpAppEnvironment): List<FlexibleItem> {
        // When user() yields null the elvis returns emptyList, so not even the divider is shown.
        return olimpAppEnvironment.user()?.let { user ->
            val items = ArrayList<FlexibleItem>()

            // Only a user with a non-blank password gets the change-password row.
            if (user.password.isNotBlank()) {
                items.add(
                    SettingItem(ChangePasswordModel)
                )
            }

            // A stored quick-login record is what counts as PIN login being on. The biometric
            // switch reads its value from that same record and is false when there is none.
            val quickLogin = KoinHelper.quickLoginStorage.getQuickLogin()
            val isPinCodeEnabled = quickLogin != null
            val isBiometricEnabled = quickLogin?.biometricEnabled ?: false

            items.add(
                SettingItem(
                    PinCodeLoginModel(isPinCodeEnabled)
                )
            )

            // The biometric row needs both device support and an existing record, because
            // BiometricLoginModel does nothing without a record.
            if (application.hasBiometric() && isPinCodeEnabled) {
                items.add(
                    SettingItem(
                        BiometricLoginModel(isBiometricEnabled)
                    )
                )
            }

            if (isPinCodeEnabled) {
                items.add(
                    SettingItem(
                        ChangePinCodeModel
                    )
                )
            }

            // The divider always closes the list whenever a user exists.
            items.add(ListDividerItem())

            items
        } ?: emptyList()
    }
}
