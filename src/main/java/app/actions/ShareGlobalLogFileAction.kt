/*
 * After delayMillis, reads the log file and sends a share command for it, or a toast when the read
 * returns null.
 */
package app.actions

import com.welteza.app.model.navCmd.ShareFileNavCmd
import com.welteza.app.model.navCmd.ToastNavCmd
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class ShareGlobalLogFileAction(
    private val delayMillis: Long,
    private val actions: GlobalLogActions
) {

    suspend operator fun invoke() {
        runCatching {
            delay(delayMillis)
            val fileBundle = actions.logger.readLogFile()
            when {
                fileBundle != null -> {
                    actions.navCmdPipeline.sendNavCmd(ShareFileNavCmd(fileBundle = fileBundle))
                }
                else -> {
                    actions.navCmdPipeline.sendNavCmd(ToastNavCmd("Can't share empty file"))
                }
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // Cancellation is rethrown just before this, so this toast appears only for other
            // failures, such as a read that throws.
            actions.navCmdPipeline.sendNavCmd(ToastNavCmd("Can't share log file"))
        }
    }
}
