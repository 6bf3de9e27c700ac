package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Builds the coroutine context of the long-lived CoroutineScope objects: a SupervisorJob, so one
 * failed child does not cancel its siblings, on the given dispatcher. The three-argument forms
 * take the dispatcher first; the name and the second dispatcher add nothing to the context.
 */
object ContextFactory {
    fun supervisorCoContext(dispatcher: CoroutineDispatcher): CoroutineContext =
        SupervisorJob() + dispatcher

    fun defaultContext(dispatcher: CoroutineDispatcher): CoroutineContext = supervisorCoContext(dispatcher)

    fun create(dispatcher: CoroutineDispatcher, name: String, fallback: CoroutineDispatcher): CoroutineContext =
        supervisorCoContext(dispatcher)

    fun createContext(dispatcher: CoroutineDispatcher, name: String, fallback: CoroutineDispatcher): CoroutineContext =
        supervisorCoContext(dispatcher)

    fun createIOCoroutineScope(dispatcher: CoroutineDispatcher, name: String, fallback: CoroutineDispatcher): CoroutineContext =
        supervisorCoContext(dispatcher)

    fun combine(dispatcher: CoroutineDispatcher, name: String, fallback: CoroutineDispatcher): CoroutineContext =
        supervisorCoContext(dispatcher)
}

fun createCoroutineContext(dispatcher: CoroutineDispatcher): CoroutineContext =
    ContextFactory.supervisorCoContext(dispatcher)
