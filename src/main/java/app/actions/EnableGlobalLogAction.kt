/*
 * After waiting delayMillis, sets the log flag to enable unless it already has that value, and
 * shows a toast saying which case happened.
 */
package app.actions

import com.welteza.app.model.navCmd.ToastNavCmd
import kotlinx.coroutines.delay

class EnableGlobalLogAction(
    private val delayMillis: Long,
    private val actions: GlobalLogActions,
    private val enable: Boolean
) {

    suspend operator fun invoke() {
        runCatching {
            delay(delayMillis)
            val isLogEnabledOld = actions.flagsStorage.getFlags().isLogEnabled
            when {
                // Comparing first skips a redundant write; for example, with enable = true and the
                // flag already true, only "Already enabled" is shown.
                isLogEnabledOld == enable -> {
                    val already = if (enable) "Already enabled" else "Already disabled"
                    actions.navCmdPipeline.sendNavCmd(ToastNavCmd(already))
                }
                else -> {
                    // The flag is written before the toast, so the message matches the stored
                    // state.
                    actions.flagsStorage.setLogEnabled(enable)
                    val text = if (enable) "Log enabled" else "Log disabled"
                    actions.navCmdPipeline.sendNavCmd(ToastNavCmd(text))
                }
            }
        }
    }
}
