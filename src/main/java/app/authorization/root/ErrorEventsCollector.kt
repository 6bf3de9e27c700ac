package app.authorization.root

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ErrorEventsCollector(
    private val rootComponent: RealRootComponent,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a showState call that is still running when a newer error arrives.
        rootComponent.errorEvents.collectLatest { event ->
            rootComponent.router.showState(event)
        }
    }
}
