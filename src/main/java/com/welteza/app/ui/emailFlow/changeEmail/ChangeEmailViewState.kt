package com.welteza.app.ui.emailFlow.changeEmail

import android.content.Context
import com.welteza.app.uiCore.inputUI.InputUIViewStateSide

/**
 * Read-only view of the change-email state for the screen; changes go through the view model.
 */
interface ChangeEmailViewState : InputUIViewStateSide {
    val isLoadingActionButton: Boolean
    fun visibleEmailInput(): Boolean
    fun visibleNewCodeInput(): Boolean
    fun visibleOldCodeInput(): Boolean
    fun enabledEmailInput(): Boolean
    fun enabledNewCodeInput(): Boolean
    fun enabledOldCodeInput(): Boolean
    fun enabledActionButton(): Boolean
    fun subtitleText(context: Context?): String?
    fun actionButtonText(context: Context?): String?
}
