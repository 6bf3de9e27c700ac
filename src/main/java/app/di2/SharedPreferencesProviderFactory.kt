/*
 * Creates a NewYearStorage over the SharedPreferences resolved from the scope; no qualifier is
 * used and parameters are ignored.
 */
package app.di2

import android.content.SharedPreferences
import app.storage.NewYearStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val NewYearStorageFactory: Function2<Scope, ParametersHolder, NewYearStorage> = { scope, it ->
    NewYearStorage(scope.get<SharedPreferences>(SharedPreferences::class, null, null))
}
