/*
 * Fixed integer ids for the three change-email inputs given to InputUIModel.
 */
package com.welteza.app.ui.emailFlow.changeEmail

object ChangeEmailInputIds {
    const val EMAIL_INPUT_ID = 1
    const val NEW_CODE_INPUT_ID = 2
    const val OLD_CODE_INPUT_ID = 3
}
