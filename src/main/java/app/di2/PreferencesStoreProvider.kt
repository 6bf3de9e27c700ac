/*
 * Wraps the SharedPreferences from the Koin scope in an UpdateSeenStorage; the scope and
 * parameters arrive as p1 and p2.
 */
package app.di2

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.UpdateSeenStorage

object PreferencesStoreProvider : Function2<Scope, ParametersHolder, UpdateSeenStorage> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UpdateSeenStorage {
        return UpdateSeenStorage(p1.get<SharedPreferences>());
    }
}
