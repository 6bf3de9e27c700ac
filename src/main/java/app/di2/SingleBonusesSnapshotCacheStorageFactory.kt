/*
 * Creates the bonuses snapshot cache storage from the Android application, which Koin provides
 * only if an Android context was registered at startup.
 */
package app.di2

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.BonusesSnapshotCacheStorage

object SingleBonusesSnapshotCacheStorageFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return BonusesSnapshotCacheStorage(
            scope.androidApplication(),
        )
    }
}
