/*
 * Koin definition that builds an AppearanceViewModel from three dependencies looked up by concrete
 * type in the calling scope, so each of those types must itself be registered; parameters are
 * ignored.
 */
package app.di2

import app.appearance.AppearanceViewModel
import app.report.AppReportComposite
import app.repository.impl.NewYearRepositoryImpl
import app.storage.AppSettingsStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfirmViewModelDefinition : (Scope, ParametersHolder) -> AppearanceViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppearanceViewModel {
        return AppearanceViewModel(
            appReport = scope.get<AppReportComposite>(),
            uiSettings = scope.get<AppSettingsStorageImpl>(),
            newYearRepository = scope.get<NewYearRepositoryImpl>(),
        )
    }
}
