/*
 * Builds a BannersViewModel from two call parameters, the screen and the banner display, plus
 * sorting, repository, report and mapper dependencies resolved from the Koin scope.
 */
package app.di2

import app.jalvedor.BannersViewModel
import com.welteza.app.model.BannerDisplay
import com.welteza.app.model.Screen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.AppReportComposite

object BannersViewModelProvider : Function2<Scope, ParametersHolder, BannersViewModel>  {
    override fun invoke(scope: Scope, params: ParametersHolder): BannersViewModel {
        // Parameters are read by position, so callers must pass the Screen first and the
        // BannerDisplay second.
        val screen = params.component1<Screen>()

        val display = params.component2<BannerDisplay>()

        return BannersViewModel(
            bannerDisplay = display,
            bannersSorting = scope.get(),
            bannersRepository = scope.get(),
            screen = screen,
            appReport = scope.get<AppReportComposite>(),
            bannersContentMapper = scope.get(),
        )
    }
}
