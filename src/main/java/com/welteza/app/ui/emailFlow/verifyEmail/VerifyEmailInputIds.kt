/*
 * Names the id that the fragment's single code input uses.
 */
package com.welteza.app.ui.emailFlow.verifyEmail

object VerifyEmailInputIds {

    const val CODE_INPUT_ID = 1
}
