package app.di2

import android.content.SharedPreferences
import app.storage.BalanceGuideStorage
import kotlin.jvm.functions.Function2

/**
 * Takes only SharedPreferences, requested under the platform interface itself.
 */
val BalanceGuideStorageFactory: Function2<ca0.a_2, z90.a_2, BalanceGuideStorage> = { scope, it ->
    BalanceGuideStorage(
        scope.b<SharedPreferences>(null, SharedPreferences::class, null)
    )
}
