package app.actions

import com.welteza.app.model.navCmd.ShareFileNavCmd
import com.welteza.app.model.navCmd.ToastNavCmd
import kotlinx.coroutines.CancellationException

class ExecuteEventsLogCoroutine(
    private val eventsLogActions: EventsLogActions,
) {
    suspend fun run() {
        // a failure gets a toast; a cancellation goes on to the caller
        runCatching {
            // A null bundle gets a toast instead of a share command.
            when (val fileBundle = eventsLogActions.localEventsReport.getFileBundle()) {
                null -> eventsLogActions.navCmdPipeline.sendNavCmd(
                    ToastNavCmd("Can't share empty file")
                )
                else -> eventsLogActions.navCmdPipeline.sendNavCmd(
                    ShareFileNavCmd(fileBundle = fileBundle)
                )
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            eventsLogActions.navCmdPipeline.sendNavCmd(ToastNavCmd("Can't share log file"))
        }
    }
}
