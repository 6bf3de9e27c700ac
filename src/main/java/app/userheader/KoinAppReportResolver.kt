/*
 * Resolves a UserEventListener through Koin, from the component's own scope when it is a
 * KoinScopeComponent and from the root scope otherwise. BottomMenuView wraps it in a lazy, so the
 * lookup runs once per view.
 */
package app.userheader

import app.callbacks3.UserEventListener
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

internal class KoinAppReportResolver(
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
