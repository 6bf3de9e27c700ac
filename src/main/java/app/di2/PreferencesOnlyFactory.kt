/*
 * Koin definition that builds a LoginStorage on the SharedPreferences instance the scope resolves,
 * so a SharedPreferences binding must be available when this runs.
 */
package app.di2

import android.content.SharedPreferences
import app.storage.LoginStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object PreferencesOnlyFactory : Lambda<LoginStorage>(2), Function2<Scope, ParametersHolder, LoginStorage> {
    override fun invoke(scope: Scope, p1: ParametersHolder): LoginStorage {
        return LoginStorage(scope.get<SharedPreferences>())
    }
}
