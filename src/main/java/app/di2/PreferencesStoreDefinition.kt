/*
 * Builds SearchQueriesStorage on the SharedPreferences instance found in the scope.
 */
package app.di2

import android.content.SharedPreferences
import app.storage.SearchQueriesStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Which preferences file backs the storage is decided by that SharedPreferences registration.
 */
val PreferencesStoreDefinition = { it: Scope, it2: ParametersHolder ->
    SearchQueriesStorage(
        preferences = it.get(
            qualifier = null, clazz = SharedPreferences::class, parameters = null
        )
    )
}
