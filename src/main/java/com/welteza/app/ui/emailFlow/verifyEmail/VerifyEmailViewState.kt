/*
 * Read-only view of the verification screen: which group is visible, whether the input and the
 * button are enabled, the error details and the subtitle.
 */
package com.welteza.app.ui.emailFlow.verifyEmail

import android.content.Context

import com.welteza.app.uiCore.inputUI.InputUIViewStateSide
import com.welteza.app.uiCore.widget.ErrorView

interface VerifyEmailViewState : InputUIViewStateSide {

    fun visibleNormalGroup(): Boolean
    fun visibleLoadingGroup(): Boolean
    fun visibleErrorGroup(): Boolean
    fun isLoadingAction(): Boolean
    fun errorViewState(): ErrorView.State?

    fun enabledCodeInput(): Boolean
    fun enabledActionButton(): Boolean

    fun subtitleText(context: Context?): String?
}
