/*
 * Three screen states for step 0: loading, a loaded UserEditBundle, or an ErrorView state to show
 * instead.
 */
package com.welteza.app.ui.userEditFlow.step0

import com.welteza.app.model.UserEditBundle
import com.welteza.app.uiCore.widget.ErrorView

sealed class UserEditStep0ViewState {
    object Loading : UserEditStep0ViewState()
    data class Success(val bundle: UserEditBundle) : UserEditStep0ViewState()
    data class Error(val state: ErrorView.State) : UserEditStep0ViewState()
}
