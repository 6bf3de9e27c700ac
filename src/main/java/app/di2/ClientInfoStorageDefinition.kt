package app.di2

import android.content.SharedPreferences
import app.storage.ClientInfoStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps the SharedPreferences resolved from scope.
 */
object ClientInfoStorageDefinition : (Scope, ParametersHolder) -> ClientInfoStorage {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClientInfoStorage {
        // A SharedPreferences binding must be reachable from this scope.
        return ClientInfoStorage(
            preferences = scope.get(),
        )
    }
}
