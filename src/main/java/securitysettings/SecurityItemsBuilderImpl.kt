/*
 * Builds the rows of the security settings list from the signed-in user, the quick-login record
 * and the balance-visibility flag. With no user it returns only a sign-in prompt item. Otherwise
 * rows follow a fixed order: password change, the quick-login toggle, then the biometric toggle
 * and PIN change link when quick login exists, and finally a divider, a header and the balance
 * toggle. Each toggle row carries the command for the opposite of its current checked state.
 */
package securitysettings

import android.app.Application
import app.common.util.areNotificationsEnabled
import app.match.list.ListDividerItemDelegate
import app.match.list.ListHeaderItemDelegate
import app.match.list.NavigableSettingItem
import app.match.list.NeedAuthItem
import app.match.list.SettingChangeableItem
import com.welteza.app.kz.R
import com.welteza.app.model.QuickLogin
import com.welteza.app.model.Screen
import com.welteza.app.model.User
import com.welteza.app.model.navCmd.QLCreatePinCodeNavCmd
import com.welteza.app.model.navCmd.ChangePasswordByCodeNavCmd
import com.welteza.app.model.setting.SBalanceHiddenCmd
import com.welteza.app.model.setting.SBiometricQuickLoginDisableCmd
import com.welteza.app.model.setting.SBiometricQuickLoginEnableCmd
import com.welteza.app.model.setting.SDeleteQuickLoginCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import adapter.ListItem
class SecurityItemsBuilderImpl(
    private val application: Application
) : SecurityItemsBuilder {

    /**
     * Shared screen value passed to the quick-login delete command and the balance command.
     */
    companion object {
        val securityScreen = Screen.SECURITY_SETTINGS
    }

    override fun buildItems(
        user: User?,
        quickLogin: QuickLogin?,
        isBalanceVisible: Boolean
    ): List<ListItem> {
        // Without a user nothing else is built, not even the divider or balance section.
        if (user == null) {
            return listOf(
                NeedAuthItem
            )
        }
        // The order of the adds below is the order the rows are listed in.
        val list = mutableListOf<ListItem>()
        list.add(
            NavigableSettingItem(
                navCmd = ChangePasswordByCodeNavCmd(),
                nameTW = R.string.settings_security_item_change_pass.toTextWrapper()
            )
        )
        // No quick login: the toggle is unchecked, marked disabled, and its command navigates to
        // PIN creation.
        if (quickLogin == null) {
            list.add(
                SettingChangeableItem(
                    QLCreatePinCodeNavCmd(),
                    R.string.additional_protection.toTextWrapper(),
                    false,
                    descriptionTW = R.string.settings_security_item_pin_code_login_description.toTextWrapper(),
                    isDisabled = true
                )
            )
        } else {
            // Quick login exists: the toggle is checked and its command deletes the quick login,
            // followed by the biometric row and the PIN change link.
            list.add(
                SettingChangeableItem(
                    SDeleteQuickLoginCmd(securityScreen),
                    R.string.additional_protection.toTextWrapper(),
                    true,
                    descriptionTW = R.string.settings_security_item_pin_code_login_description.toTextWrapper(),
                    isDisabled = false
                )
            )
            // The biometric row appears only when the device can use biometrics. Its command
            // is the opposite of the current biometric state: enabled gives the disable command.
            if (application.areNotificationsEnabled()) {
                // The current quick-login record is handed to either biometric command so it acts
                // on that record.
                if (quickLogin.isBiometricEnabled) {
                    list.add(
                        SettingChangeableItem(
                            SBiometricQuickLoginDisableCmd(quickLogin),
                            R.string.settings_security_item_using_biometric_for_login.toTextWrapper(),
                            isChecked = true,
                            isDisabled = false
                        )
                    )
                } else {
                    list.add(
                        SettingChangeableItem(
                            SBiometricQuickLoginEnableCmd(quickLogin),
                            R.string.settings_security_item_using_biometric_for_login.toTextWrapper(),
                            isChecked = false,
                            isDisabled = true
                        )
                    )
                }
            }
            // Uses the same PIN creation command as the unchecked toggle, but appears only when a
            // quick login already exists.
            list.add(
                NavigableSettingItem(
                    navCmd = QLCreatePinCodeNavCmd(),
                    nameTW = R.string.change_pin_code.toTextWrapper()
                )
            )
        }
        // Separates the quick-login rows from the balance section that follows.
        list.add(ListDividerItemDelegate(true, true, true, true))
        list.add(
            ListHeaderItemDelegate(
                textWrapper = R.string.settings_security_balance_display.toTextWrapper()
            )
        )
        // Checked mirrors isBalanceVisible and the command carries its negation: visible true
        // gives a checked row with false, visible false an unchecked row with true.
        list.add(
            SettingChangeableItem(
                navCmd = SBalanceHiddenCmd(
                    securityScreen,
                    !isBalanceVisible
                ),
                nameTW = R.string.settings_security_need_hide_balance.toTextWrapper(),
                isChecked = isBalanceVisible,
                isDisabled = false
            )
        )
        return list
    }
}
