/*
 * Builds a RegistrationErrorStorageImpl backed by the SharedPreferences that the scope supplies.
 * The lookup throws if the scope can't resolve a SharedPreferences.
 */
package app.di2

import android.content.SharedPreferences
import app.storage.RegistrationErrorStorageImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object PreferencesStoreDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        return RegistrationErrorStorageImpl(
            `$this$single`.get<Any>(SharedPreferences::class, null, null) as SharedPreferences
        )
    }
}
