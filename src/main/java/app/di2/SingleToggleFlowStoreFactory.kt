package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.NotificationStatusStorage

object SingleToggleFlowStoreFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Delegates to the NotificationStatusStorage definition, so that definition's lifetime decides
        // sharing.
        return scope.get<NotificationStatusStorage>()
    }
}
