/*
 * Delivers navigation commands by posting them to one NavCommandHandler's navCommands, either at
 * once or after a delay inside a coroutine on this object's IO-based scope.
 */
package app.impl

import app.actions.NavCmdPipeline
import app.cyvoza.handler.NavCommandHandler
import app.coroutines.ContextFactory
import com.welteza.app.model.navCmd.NavCmd
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NavCmdPipelineImpl : NavCmdPipeline, CoroutineScope {

    private val navCommandHandler = NavCommandHandler()

    override fun getFlow(): NavCommandHandler = navCommandHandler

    override fun sendNavCmd(navCmd: NavCmd) {
        navCommandHandler.navCommands.postValue(navCmd)
    }

    override fun sendNavCmdDelayed(navCmd: NavCmd, delayInMs: Long, afterSending: (() -> Unit)?) {
        // A zero or negative delay sends synchronously and runs afterSending on the caller's
        // thread.
        if (delayInMs <= 0) {
            sendNavCmd(navCmd)
            afterSending?.invoke()
        } else {
            launch {
                // runCatching swallows any throwable, including cancellation during the delay, so
                // a failed wait or send just skips afterSending.
                runCatching {
                    delay(delayInMs)
                    sendNavCmd(navCmd)
                    afterSending?.invoke()
                }
            }
        }
    }

    override val coroutineContext: CoroutineContext =
        ContextFactory.createContext(Dispatchers.IO, "context", Dispatchers.IO)
}
