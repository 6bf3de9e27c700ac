/*
 * Distinct ids that tie the fragment's email and code input models apart.
 */
package com.welteza.app.ui.emailFlow.setEmail

object SetEmailInputIds {
    const val EMAIL_INPUT_ID = 1
    const val CODE_INPUT_ID = 2
}
