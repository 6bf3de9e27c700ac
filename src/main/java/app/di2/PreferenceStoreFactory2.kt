package app.di2

import android.content.SharedPreferences
import app.actions.Logger
import app.impl.LoggerImpl
import app.storage.StatisticStorage
import kotlin.jvm.functions.Function2

/**
 * Logger is requested under LoggerImpl; SharedPreferences under the platform interface itself.
 */
val StatisticStorageFactory: Function2<ca0.a_2, z90.a_2, StatisticStorage> = { scope, it ->
    StatisticStorage(
        scope.b<Logger>(null, LoggerImpl::class, null),
        scope.b<SharedPreferences>(null, SharedPreferences::class, null)
    )
}
