/*
 * Builds a LiveMatchesBuilderImpl from four scope objects: the BetRadar URL resolver, an error
 * mapper, the app settings store and the AcCheck parameters provider.
 */
package app.di2

import app.actions.AcCheckParamsProvider
import app.actions.BetRadarUrlResolver
import app.config.AppSettings
import app.config.AppSettingsStore
import app.error.ErrorMessageMapper
import app.error2.NetworkErrorMapper2
import livematches.LiveMatchesBuilderImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LiveMatchesBuilderDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        // NetworkErrorMapper2 is the class looked up. It must implement ErrorMessageMapper, and
        // AppSettingsStore must implement AppSettings, or the casts throw ClassCastException.
        return LiveMatchesBuilderImpl(
            `$this$single`.get<Any>(BetRadarUrlResolver::class, null, null) as BetRadarUrlResolver,
            `$this$single`.get<Any>(NetworkErrorMapper2::class, null, null) as ErrorMessageMapper,
            `$this$single`.get<Any>(AppSettingsStore::class, null, null) as AppSettings,
            `$this$single`.get<Any>(AcCheckParamsProvider::class, null, null) as AcCheckParamsProvider
        )
    }
}
