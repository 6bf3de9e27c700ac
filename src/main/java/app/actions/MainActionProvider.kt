/*
 * Runs the main action, or an action for an external section of a MainState.Success; both declare
 * FileNotFoundException for Java callers.
 */
package app.actions

import com.welteza.app.model.ExternalSectionState
import com.welteza.app.model.MainActionResult
import com.welteza.app.model.MainState
import java.io.FileNotFoundException

interface MainActionProvider {

    @Throws(FileNotFoundException::class)
    suspend fun runMainAction(): MainActionResult

    @Throws(FileNotFoundException::class)
    suspend fun runSectionAction(success: MainState.Success, section: ExternalSectionState): MainActionResult
}
