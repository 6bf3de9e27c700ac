/*
 * Counts failed login attempts in one file-level counter shared by the two functions, and lists
 * sample navigation commands for the quick-login screens.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.QLConfirmPinCodeNavCmd
import com.welteza.app.model.navCmd.QLCreatePinCodeNavCmd
import com.welteza.app.model.navCmd.QLEnableBiometricsDialogNavCmd
import com.welteza.app.model.navCmd.QLPassAgainDialogNavCmd
import com.welteza.app.model.navCmd.QLQuickLoginNavCmd

/**
 * Starts at zero, lives for the whole process and is changed only by the two functions below.
 */
private var unsuccessfulLoginAttempt = 0

// Returns how many of the 5 allowed attempts are left.
fun incrementUnsuccessfulLoginAttempt(): Int {
    // The counter is raised before the subtraction, so the first failure returns 4, the fifth
    // returns 0 and later ones go negative.
    return 5 - ++unsuccessfulLoginAttempt
}

fun clearUnsuccessfulLoginAttempts() {
    unsuccessfulLoginAttempt = 0
}

val quickLoginModuleTestNavCmdList: List<NavCmd> = listOf(
    QLQuickLoginNavCmd(
        null,
        QuickLoginBundle(
            quickLogin = QuickLogin.ViaPassword(
                code = "1234",
                biometricEnabled = true,
                login = "0",
                password = "",
            ),
            deviceToken = "abcdefghijklmnopqrstuvwxyz",
        ),
        false,
    ),
    QLCreatePinCodeNavCmd(),
    QLConfirmPinCodeNavCmd(code = "1234"),
    QLPassAgainDialogNavCmd,
    QLEnableBiometricsDialogNavCmd,
)
