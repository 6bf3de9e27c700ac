/*
 * Deletes the local events report bundle and sends a toast saying done when deleteFileBundle
 * returns true, or an error toast when it returns false.
 */
package app.actions

import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.ToastNavCmd

class DeleteEventsLogCoroutine(
    private val eventsLogActions: EventsLogActions,
) {
    suspend fun run() {
        // failures are ignored
        runCatching {
            if (eventsLogActions.localEventsReport.deleteFileBundle()) {
                eventsLogActions.navCmdPipeline.sendNavCmd(ToastNavCmd(R.string.done))
            } else {
                eventsLogActions.navCmdPipeline.sendNavCmd(ToastNavCmd(R.string.error))
            }
        }
    }
}
