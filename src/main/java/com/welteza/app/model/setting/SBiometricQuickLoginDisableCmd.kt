/*
 * Command that turns biometric quick login off by storing the QuickLogin returned by
 * newBiometricEnabled(false). It needs no activity, shows no prompt and reports no event.
 */
package com.welteza.app.model.setting

import android.app.Activity

import com.welteza.app.model.KoinHelper
import com.welteza.app.model.QuickLogin

data class SBiometricQuickLoginDisableCmd(
    private val quickLogin: QuickLogin
) : SNavCmd() {

    override val uniqueLabel: String = "Setting. Disable \"Biometric quick login\""

    override fun execute(activity: Activity?) {
        KoinHelper.quickLoginStorage.setQuickLogin(
            quickLogin.newBiometricEnabled(false)
        )
    }

}
