/*
 * Creates a NotificationStatusStorage from the Android Application held by Koin, which fails if
 * Koin was started without an Android context.
 */
package app.di2

import app.storage.NotificationStatusStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

val NotificationStatusStorageFactory: Function2<Scope, ParametersHolder, NotificationStatusStorage> = { scope, it ->
    NotificationStatusStorage(scope.androidApplication())
}
