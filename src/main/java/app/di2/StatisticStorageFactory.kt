/*
 * Builds a StatisticStorage from a Logger taken from the LoggerImpl definition and the scope's
 * SharedPreferences, passed to the constructor in that order.
 */
package app.di2

import android.content.SharedPreferences
import app.actions.Logger
import app.impl.LoggerImpl
import app.storage.StatisticStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val StatisticStorageFactory: Function2<Scope, ParametersHolder, StatisticStorage> = { scope, it ->
    StatisticStorage(
        scope.get<Logger>(LoggerImpl::class, null, null),
        scope.get<SharedPreferences>(SharedPreferences::class, null, null)
    )
}
