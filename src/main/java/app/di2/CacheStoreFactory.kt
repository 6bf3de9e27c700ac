package app.di2

import android.content.SharedPreferences
import app.storage.UasDepositStorage
import kotlin.jvm.functions.Function2

/**
 * Same SharedPreferences request as the other preference-backed storages here.
 */
val UasDepositStorageFactory: Function2<ca0.a_2, z90.a_2, UasDepositStorage> = { scope, it ->
    UasDepositStorage(
        scope.b<SharedPreferences>(null, SharedPreferences::class, null)
    )
}
