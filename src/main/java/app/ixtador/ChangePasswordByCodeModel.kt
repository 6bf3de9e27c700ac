package app.ixtador

import java.io.Serializable

/**
 * Serializable so the whole state can go into a Bundle; each password field has separate locked
 * and enabled flags.
 */
data class ChangePasswordByCodeModel(
    val title: String,
    val codeHint: String,
    val isCodeEditTextVisible: Boolean,
    val isCodeEditTextEnabled: Boolean,
    val isRepeatButtonVisible: Boolean,
    val isNewPasswordEditTextLocked: Boolean,
    val isNewPasswordEditTextEnabled: Boolean,
    val isReNewPasswordEditTextLocked: Boolean,
    val isReNewPasswordEditTextEnabled: Boolean,
) : Serializable
