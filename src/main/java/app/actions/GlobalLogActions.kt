/*
 * Bundles the logger, flags storage and navigation pipeline that the global log actions share, and
 * serves as a coroutine scope running on Dispatchers.IO.
 */
package app.actions

import app.contracts.FlagsStorage
import app.coroutines.createCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class GlobalLogActions(
    val logger: Logger,
    val flagsStorage: FlagsStorage,
    val navCmdPipeline: NavCmdPipeline
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = createCoroutineContext(Dispatchers.IO)
}
