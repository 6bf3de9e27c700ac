package app.webgame

import actions.ErrorDialogParams
/**
 * Error carries the parameters of the dialog to show.
 */
sealed class WebGameViewState {

    object AuthRequiredState : WebGameViewState()

    object LoadingState : WebGameViewState()

    data class Success(val content: WebContent2) : WebGameViewState()

    data class Error(val viewState: ErrorDialogParams) : WebGameViewState()
}
