/*
 * Base for Decompose components that forwards navigation and error events to shared handlers from
 * KoinHelper and owns a coroutine scope tied to the component's lifecycle.
 */
package app.ui.base2

import app.navigation.NavigationEvent
import app.navigation.NavigationEvents
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.welteza.app.model.KoinHelper
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class BaseComponent(
    componentContext: ComponentContext
) : ComponentContext by componentContext, NavigationEvents, ErrorEventHandler{
    private val navigationComponent = KoinHelper.navigationComponent
    private val errorEventHandler = KoinHelper.errorEventHandler
    /**
     * SupervisorJob keeps one failed child from cancelling the other coroutines launched here.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * A component created after its lifecycle is already destroyed would never get the destroy
     * callback, so the scope is cancelled at once.
     */
    init {
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            scope.cancel()
        } else {
            lifecycle.doOnDestroy {
                scope.cancel()
            }
        }
    }
    override val events: SharedFlow<NavigationEvent>
        get() = navigationComponent.events

    override suspend fun sendEvent(navCommand: NavigationEvent) = navigationComponent.sendEvent(navCommand)

    /**
     * Lets non-suspending callers send navigation; once the scope is cancelled, the launched send
     * does not run.
     */
    fun sendNavCommand(composeNavCmd: NavigationEvent) {
        scope.launch {
            sendEvent(composeNavCmd)
        }
    }

    override val errorEvents: SharedFlow<ErrorEvent>
        get() = errorEventHandler.errorEvents

    override suspend fun emitError(errorEvent: ErrorEvent) = errorEventHandler.emitError(errorEvent)

}
