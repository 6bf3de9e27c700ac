/*
 * Builds a GuideMatchTypeViewModel from a Screen passed in by the caller, plus a report sink and
 * settings storage resolved from the scope.
 */
package app.di2

import com.welteza.app.model.Screen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.AppReportComposite
import app.storage.AppSettingsStorageImpl
import app.ui.guideMatchType.GuideMatchTypeViewModel

internal object ScreenDependentViewModelDefinition : Function2<Scope, ParametersHolder, GuideMatchTypeViewModel> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): GuideMatchTypeViewModel {
        // Destructuring reads parameter position 0, so a call with no parameters or a non-Screen
        // first argument throws instead of building the view model.
        val (screen: Screen) = parametersHolder
        return GuideMatchTypeViewModel(
            fromScreen = screen,
            appReport = scope.get<AppReportComposite>(),
            uiSettings = scope.get<AppSettingsStorageImpl>(),
        )
    }
}
