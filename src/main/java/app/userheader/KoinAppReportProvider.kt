/*
 * Looks up a UserEventListener from Koin. A component with its own scope resolves it from that
 * scope, and any other component resolves it from the root scope. Each call does a new lookup.
 */
package app.userheader

import app.callbacks3.UserEventListener
import org.koin.core.component.KoinComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent

class KoinAppReportProvider(
    private val koinComponent: KoinComponent
) : () -> UserEventListener {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): UserEventListener {
        return when (koinComponent) {
            is KoinScopeComponent -> koinComponent.scope
            else -> koinComponent.getKoin().scopeRegistry.rootScope
        }.get()
    }
}
