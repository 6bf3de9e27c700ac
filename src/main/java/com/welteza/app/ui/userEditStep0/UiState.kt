/*
 * Screen states the view model posts: loading, success, or error-dialog parameters.
 */
package com.welteza.app.ui.userEditStep0

import actions.ErrorDialogParams

sealed class UiState {

    object LoadingState : UiState()

    object SuccessState : UiState()

    data class Error(val state: ErrorDialogParams) : UiState()
}
