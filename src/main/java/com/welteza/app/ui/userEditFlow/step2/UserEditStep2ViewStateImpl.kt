/*
 * Holds the step 2 inputs and a single loading flag. While loading, the action button shows
 * progress, and both the button and the inputs are disabled. makeLoading and stopLoading switch
 * the flag.
 */
package com.welteza.app.ui.userEditFlow.step2

import com.welteza.app.uiCore.inputUI.InputUIViewState

class UserEditStep2ViewStateImpl(
    override val inputUIViewStates: List<InputUIViewState>
) : UserEditStep2ViewState {

    private var loading: Boolean = false

    override fun isLoadingActionButton() = loading

    override fun enabledActionButton() = !loading

    override fun enabledInputs() = !loading

    // Input with id 8 holds the confirmation code
    fun code() = getText(8)

    fun makeLoading() {
        loading = true
    }

    fun stopLoading() {
        loading = false
    }
}
