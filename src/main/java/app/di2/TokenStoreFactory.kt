/*
 * Builds ServerLanguageMapper from the AppSettings instance registered under the AppSettingsStore
 * class, ignoring caller parameters.
 */
package app.di2

import app.config.AppSettings
import app.config.AppSettingsStore
import app.coupon.wager.ServerLanguageMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object TokenStoreFactory : (Scope, ParametersHolder) -> ServerLanguageMapper {
    override fun invoke(scope: Scope, defParams: ParametersHolder): ServerLanguageMapper {
        // The build fails if AppSettingsStore has no definition, because get is used here, not
        // getOrNull.
        return ServerLanguageMapper(
            scope.get<AppSettings>(AppSettingsStore::class, null, null)
        )
    }
}
