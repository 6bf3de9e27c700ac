/*
 * Resolves a Service's Koin scope on demand. It fails unless the service implements
 * AndroidScopeComponent. It then reuses the scope already registered under the service's scope id,
 * or creates one with the service's scope name as qualifier and the service as source.
 */
package app.scope

import android.app.Service
import org.koin.android.ext.android.getKoin
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import org.koin.core.scope.Scope

internal class ServiceScopeLazy(private val service: Service) : () -> Scope {
    override fun invoke(): Scope {
        if (service !is AndroidScopeComponent) {
            error("Service should implement AndroidScopeComponent")
        }
        val koin = service.getKoin()
        val scopeId = service.getScopeId()
        return koin.getScopeOrNull(scopeId) ?: koin.createScope(
            scopeId = service.getScopeId(),
            qualifier = service.getScopeName(),
            source = service,
        )
    }
}
