/*
 * Deletes the log file and shows a done or error toast according to the logger's Boolean result;
 * an exception is swallowed by runCatching and shows no toast.
 */
package app.actions

import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.ToastNavCmd

class DeleteGlobalLogFileAction(private val actions: GlobalLogActions) {

    suspend operator fun invoke() {
        runCatching {
            if (actions.logger.deleteLogFile()) {
                actions.navCmdPipeline.sendNavCmd(ToastNavCmd(R.string.done))
            } else {
                actions.navCmdPipeline.sendNavCmd(ToastNavCmd(R.string.error))
            }
        }
    }
}
