package app.di2

import app.contracts.QuickLoginStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.QuickLoginStorageImpl

// Exposes the registered implementation under its interface type
object QuickLoginStoreProvider : Function2<Scope, ParametersHolder, QuickLoginStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): QuickLoginStore {
        // This resolves the QuickLoginStorageImpl single from QuickLoginModules, so the store and the
        // implementation are one instance.
        return scope.get<QuickLoginStorageImpl>()
    }
}
