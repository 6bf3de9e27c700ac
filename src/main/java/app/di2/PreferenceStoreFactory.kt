/*
 * Builds LiveChatTokenStorage from the shared preferences and app settings held in the scope,
 * ignoring caller parameters.
 */
package app.di2

import android.content.SharedPreferences
import app.config.AppSettings
import app.config.AppSettingsStore
import app.usersession.LiveChatTokenStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object PreferenceStoreFactory : (Scope, ParametersHolder) -> LiveChatTokenStorage {
    override fun invoke(scope: Scope, defParams: ParametersHolder): LiveChatTokenStorage {
        // AppSettings is looked up under the AppSettingsStore class, so that class must be
        // registered.
        return LiveChatTokenStorage(
            scope.get<SharedPreferences>(SharedPreferences::class, null, null),
            scope.get<AppSettings>(AppSettingsStore::class, null, null)
        )
    }
}
