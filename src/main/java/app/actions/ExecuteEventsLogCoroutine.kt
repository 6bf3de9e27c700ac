package app.actions

import com.welteza.app.model.navCmd.ShareFileNavCmd
import com.welteza.app.model.navCmd.ToastNavCmd

class ExecuteEventsLogCoroutine(
    private val eventsLogActions: EventsLogActions,
) {
    suspend fun run() {
        // failures are ignored
        runCatching {
            // A null bundle gets a toast instead of a share command; exceptions from either step
            // are dropped by runCatching.
            when (val fileBundle = eventsLogActions.localEventsReport.getFileBundle()) {
                null -> eventsLogActions.navCmdPipeline.sendNavCmd(
                    ToastNavCmd("Can't share empty file")
                )
                else -> eventsLogActions.navCmdPipeline.sendNavCmd(
                    ShareFileNavCmd(fileBundle = fileBundle)
                )
            }
        }
    }
}
