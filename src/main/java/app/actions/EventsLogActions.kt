/*
 * Holds the navigation pipeline and events report that the events-log coroutines use, and is
 * itself a coroutine scope whose context ContextFactory builds from Dispatchers.IO.
 */
package app.actions

import app.coroutines.ContextFactory
import app.report.LocalEventsReport
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class EventsLogActions(
    val navCmdPipeline: NavCmdPipeline,
    val localEventsReport: LocalEventsReport,
) : CoroutineScope {
    override val coroutineContext: CoroutineContext =
        ContextFactory.createIOCoroutineScope(Dispatchers.IO, "context", Dispatchers.IO)
}
