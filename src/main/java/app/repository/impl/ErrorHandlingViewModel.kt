/*
 * Maps any error to a message with the mapper and sends it as an error-dialog navigation command;
 * handleError simply delegates to showError.
 */
package app.repository.impl

import app.actions.NavCmdPipeline
import app.error.ErrorMessageMapper
import com.welteza.app.model.navCmd.ErrorDialogNavCmd

abstract class ErrorHandlingViewModel(
    val navCmdPipeline: NavCmdPipeline,
    val errorMessageHandler: ErrorMessageMapper
) {
    fun handleError(error: Throwable) = showError(error)

    fun showError(error: Throwable) {
        navCmdPipeline.sendNavCmd(ErrorDialogNavCmd(errorMessageHandler.map(error)))
    }
}
