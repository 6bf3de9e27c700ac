/*
 * Fixed ids for the three password inputs, used to match models and scroll targets.
 */
package com.welteza.app.ui.securityFlow.changePassword

object ChangePasswordInputIds {
    const val CURRENT_PASS_INPUT_ID = 1
    const val NEW_PASS_INPUT_ID = 2
    const val NEW_PASS_REPEAT_INPUT_ID = 3
}
