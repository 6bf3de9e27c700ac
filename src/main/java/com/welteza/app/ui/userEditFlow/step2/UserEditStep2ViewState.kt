/*
 * Gives the view the input states plus flags for the action button and the inputs.
 */
package com.welteza.app.ui.userEditFlow.step2

import com.welteza.app.uiCore.inputUI.InputUIViewStateSide

interface UserEditStep2ViewState : InputUIViewStateSide {

    fun isLoadingActionButton(): Boolean

    fun enabledActionButton(): Boolean

    fun enabledInputs(): Boolean
}
