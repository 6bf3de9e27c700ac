package app.di2

import app.drive.Bet
import com.welteza.app.model.Screen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.AppReportComposite
import repositoryimpl.ShareBetRepositoryImpl
import resources.DefaultResourcesProvider
import app.fenriNor.FenriNorViewModel

object ScreenViewModel : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Callers must pass the Bet first and the success Screen second, while named arguments
        // below free the constructor's order.
        val (bet: Bet, screenOnSuccess: Screen) = params

        return FenriNorViewModel(
            reportComposite = scope.get<AppReportComposite>(),
            screenOnSuccess = screenOnSuccess,
            bet = bet,
            repository = scope.get<ShareBetRepositoryImpl>(),
            resourcesProvider = scope.get<DefaultResourcesProvider>(),
        )
    }
}
