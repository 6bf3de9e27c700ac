/*
 * Builds the login processor from the report composite, the user and quick-login repositories or
 * storages and the navigation command queue, all resolved from the Koin scope; loginStorage takes
 * whatever type the constructor declares.
 */
package app.di2

import app.impl.LoginProcessor
import app.impl.NavCmdQueue
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.AppReportComposite
import app.repository.impl.UserRepositoryImpl
import app.storage.QuickLoginStorageImpl

val LOGIN_PROCESSOR_FACTORY: Scope.(ParametersHolder) -> Any = {
    LoginProcessor(
        appReport = get<AppReportComposite>(),
        loginStorage = get(),
        userRepository = get<UserRepositoryImpl>(),
        quickLoginStorage = get<QuickLoginStorageImpl>(),
        mainNavCmdPipeline = get<NavCmdQueue>(),
    )
}
