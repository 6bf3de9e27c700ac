package app.di2

import android.content.SharedPreferences
import app.storage.NewYearStorage
import kotlin.jvm.functions.Function2

/**
 * Uses whatever SharedPreferences the scope provides; no file name is chosen here.
 */
val NewYearStorageFactory: Function2<ca0.a_2, z90.a_2, NewYearStorage> = { scope, it ->
    NewYearStorage(scope.b<SharedPreferences>(null, SharedPreferences::class, null))
}
