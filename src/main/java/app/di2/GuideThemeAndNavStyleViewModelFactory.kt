package app.di2

import app.guide.themenavstyle.GuideThemeAndNavStyleViewModel
import app.report.AppReportComposite
import app.storage.AppSettingsStorageImpl
import com.welteza.app.model.Screen
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object GuideThemeAndNavStyleViewModelFactory : Lambda<GuideThemeAndNavStyleViewModel>(2),
    Function2<Scope, ParametersHolder, GuideThemeAndNavStyleViewModel> {
    override fun invoke(scope: Scope, p1: ParametersHolder): GuideThemeAndNavStyleViewModel {
        // The Screen comes from the caller's first parameter, not the container. Omitting it fails
        // creation before the other dependencies are resolved.
        return GuideThemeAndNavStyleViewModel(
            p1.component1<Screen>(),
            scope.get<AppReportComposite>(),
            scope.get<AppSettingsStorageImpl>()
        )
    }
}
