/*
 * Exposes the change-password screen state to the view: input fields plus a loading flag.
 */
package com.welteza.app.ui.securityFlow.changePassword

import com.welteza.app.uiCore.inputUI.InputUIViewStateSide

interface ChangePasswordViewState : InputUIViewStateSide {
    val isLoading: Boolean
}
