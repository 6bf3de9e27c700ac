package app.di2

import android.content.SharedPreferences
import app.storage.UasDepositStorage
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Same SharedPreferences request as the other preference-backed storages here.
 */
val UasDepositStorageFactory: Function2<Scope, ParametersHolder, UasDepositStorage> = { scope, it ->
    UasDepositStorage(
        scope.b<SharedPreferences>(null, SharedPreferences::class, null)
    )
}
