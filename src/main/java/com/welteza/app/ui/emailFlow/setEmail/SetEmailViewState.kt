/*
 * Read-only state that the email view model publishes: the action and subtitle text, whether the
 * email and code inputs are visible or enabled, and loading.
 */
package com.welteza.app.ui.emailFlow.setEmail

import android.content.Context
import com.welteza.app.uiCore.inputUI.InputUIViewStateSide

interface SetEmailViewState : InputUIViewStateSide {
    fun actionText(context: Context?): String?
    fun subtitleText(context: Context?): String?
    fun visibleEmailInput(): Boolean
    fun enabledEmailInput(): Boolean
    fun visibleCodeInput(): Boolean
    fun enabledCodeInput(): Boolean
    fun isLoading(): Boolean
}
