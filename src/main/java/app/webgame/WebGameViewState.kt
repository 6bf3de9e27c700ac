/*
 * Closed set of screen states: login needed, loading, content to show, or an error dialog.
 */
package app.webgame

import actions.ErrorDialogParams
sealed class WebGameViewState {

    object AuthRequiredState : WebGameViewState()

    object LoadingState : WebGameViewState()

    data class Success(val content: WebGameContent) : WebGameViewState()

    data class Error(val viewState: ErrorDialogParams) : WebGameViewState()
}
