/*
 * Koin definition assembling AppStartupScope from five dependencies resolved in the scope; the
 * call-site parameters are not used.
 */
package app.di2

import app.config.AppSettingsStore
import app.impl.AppStartupScope
import app.impl.NavCmdPipelineImpl
import app.report.AppReportComposite
import app.repository.impl.TransactionsRepositoryImpl
import app.storage.UserStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LinkedServiceFactory : Function2<Scope, ParametersHolder, AppStartupScope> {
    /**
     * Each get call throws if no definition exists for the named class, so all five types must be
     * registered before this runs.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = AppStartupScope(
        appReport = scope.get<AppReportComposite>(),
        sbaStorage = scope.get<UserStorageImpl>(),
        navCmdPipeline = scope.get<NavCmdPipelineImpl>(),
        remoteSettingsGetter = scope.get<AppSettingsStore>(),
        transactionsRepository = scope.get<TransactionsRepositoryImpl>(),
    )
}
