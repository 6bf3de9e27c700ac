package app.di2

import android.content.SharedPreferences
import app.storage.NewYearStorage
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Uses whatever SharedPreferences the scope provides; no file name is chosen here.
 */
val NewYearStorageFactory: Function2<Scope, ParametersHolder, NewYearStorage> = { scope, it ->
    NewYearStorage(scope.b<SharedPreferences>(null, SharedPreferences::class, null))
}
