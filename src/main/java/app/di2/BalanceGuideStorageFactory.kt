/*
 * Creates a BalanceGuideStorage backed by the SharedPreferences the Koin scope resolves; the
 * factory's parameters are ignored.
 */
package app.di2

import android.content.SharedPreferences
import app.storage.BalanceGuideStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val BalanceGuideStorageFactory: Function2<Scope, ParametersHolder, BalanceGuideStorage> = { scope, it ->
    BalanceGuideStorage(
        scope.get<SharedPreferences>(SharedPreferences::class, null, null)
    )
}
