/*
 * Creates a UasDepositStorage over the scope's SharedPreferences, with no qualifier and ignoring
 * any parameters passed to the factory.
 */
package app.di2

import android.content.SharedPreferences
import app.storage.UasDepositStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val UasDepositStorageFactory: Function2<Scope, ParametersHolder, UasDepositStorage> = { scope, it ->
    UasDepositStorage(
        scope.get<SharedPreferences>(SharedPreferences::class, null, null)
    )
}
