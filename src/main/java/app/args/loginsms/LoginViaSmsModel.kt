/*
 * Serializable holder of a code hint, a title, phone IME options and visibility or enablement
 * flags for the login screen's controls.
 */
package app.args.loginsms

import java.io.Serializable

data class LoginViaSmsModel(
    val codeHint: String,
    val titleText: String,
    val phoneImeOptions: Int,
    val isRepeatButtonVisible: Boolean,
    val isCodeEditTextVisible: Boolean,
    val isCodeEditTextEnabled: Boolean,
    val isLoginViaPasswordVisible: Boolean,
) : Serializable
