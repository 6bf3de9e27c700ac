/*
 * Holds the three password fields' states under fixed ids, plus a loading flag. Only the owner
 * changes the flag, and the view reads it through ChangePasswordViewState.
 */
package com.welteza.app.ui.securityFlow.changePassword

import com.welteza.app.uiCore.inputUI.InputUIViewState

class ChangePasswordViewStateImpl(
    inputUIViewStates: List<InputUIViewState>
) : ChangePasswordViewState {

    companion object {
        /**
         * The getters and the view model pass these ids to read or flag each field.
         */
        const val CURRENT_PASSWORD_ID = 1
        const val NEW_PASSWORD_ID = 2
        const val NEW_PASSWORD_REPEAT_ID = 3
    }

    override val inputUIViewStates = inputUIViewStates

    private var loading = false
    override val isLoading: Boolean
        get() = loading

    fun currentPassword() = getText(CURRENT_PASSWORD_ID)

    fun newPassword() = getText(NEW_PASSWORD_ID)

    fun newPasswordRepeat() = getText(NEW_PASSWORD_REPEAT_ID)

    fun makeLoading() {
        this.loading = true
    }

    fun stopLoading() {
        this.loading = false
    }
}
