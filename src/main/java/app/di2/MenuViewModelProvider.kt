/*
 * Assembles the MenuViewModel from thirteen dependencies in the Koin scope, covering settings,
 * language, updates, chat, messages, remote settings, favourite matches, user data, reporting and
 * content mapping.
 */
package app.di2

import app.menu.MenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.AppReportComposite
import app.repository.impl.UpdateRepositoryImpl
import app.storage.AppSettingsStorageImpl
import app.storage.UpdateSeenStorage

object MenuViewModelProvider : Function2<Scope, ParametersHolder, MenuViewModel>  {
    /**
     * Lookups run on each invoke, so a missing definition fails here rather than at startup; the
     * report is also requested as AppReportComposite, so that class must be resolvable under that
     * exact type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MenuViewModel {
        // Every dependency is resolved from the scope; the settings storage and the update
        // repository are taken as their concrete classes.
        return MenuViewModel(
            uiSettings = scope.get<AppSettingsStorageImpl>(),
            versionStorage = scope.get<UpdateSeenStorage>(),
            driveRepository = scope.get(),
            languageSettings = scope.get(),
            updateRepository = scope.get<UpdateRepositoryImpl>(),
            liveChatRepository = scope.get(),
            messagesRepository = scope.get(),
            remoteSettingsGetter = scope.get(),
            favouriteMatchesRepository = scope.get(),
            appReport = scope.get<AppReportComposite>(),
            userRepository = scope.get(),
            newYearRepository = scope.get(),
            menuContentMapper = scope.get(),
        )
    }
}
