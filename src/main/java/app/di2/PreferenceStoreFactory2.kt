package app.di2

import android.content.SharedPreferences
import app.actions.Logger
import app.impl.LoggerImpl
import app.storage.StatisticStorage
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Logger is requested under LoggerImpl; SharedPreferences under the platform interface itself.
 */
val StatisticStorageFactory: Function2<Scope, ParametersHolder, StatisticStorage> = { scope, it ->
    StatisticStorage(
        scope.b<Logger>(null, LoggerImpl::class, null),
        scope.b<SharedPreferences>(null, SharedPreferences::class, null)
    )
}
