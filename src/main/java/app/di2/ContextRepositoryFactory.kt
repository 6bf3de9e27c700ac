package app.di2

import app.storage.NotificationStatusStorage
import kotlin.jvm.functions.Function2

/**
 * Takes no caller parameters; its only argument is derived from the scope.
 */
val NotificationStatusStorageFactory: Function2<ca0.a_2, z90.a_2, NotificationStatusStorage> = { scope, it ->
    NotificationStatusStorage(m90.e_2.a(scope))
}
