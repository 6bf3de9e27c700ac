/*
 * Builds a HelpOfUserReportHandler from four scope lookups: a KeyStore keyed by
 * InMemoryKeyTracker, a NavCmdPipeline keyed by NavCmdPipelineImpl, AppSettingsStore as
 * AppSettings, and AcCheckParamsProvider keyed by its own type. Factory parameters are not used.
 */
package app.di2

import app.actions.AcCheckParamsProvider
import app.actions.NavCmdPipeline
import app.config.AppSettings
import app.config.AppSettingsStore
import app.contracts.KeyStore
import app.impl.NavCmdPipelineImpl
import app.repository.impl.HelpOfUserReportHandler
import app.storage.InMemoryKeyTracker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val HelpOfUserReportFactory: Function2<Scope, ParametersHolder, HelpOfUserReportHandler> = { scope, it ->
    HelpOfUserReportHandler(
        scope.get<KeyStore>(InMemoryKeyTracker::class, null, null),
        scope.get<NavCmdPipeline>(NavCmdPipelineImpl::class, null, null),
        scope.get<AppSettings>(AppSettingsStore::class, null, null),
        scope.get<AcCheckParamsProvider>(AcCheckParamsProvider::class, null, null)
    )
}
