package app.di2

import com.welteza.app.model.Screen
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.auth.BetCurrencyProvider
import app.lansavo.FastBetViewModel
import app.report.AppReportComposite
import app.repository.impl.UserRepositoryImpl
import app.storage.BetSettingsStorage
import app.config.AppSettingsStore

// fast bet
internal object FastBetViewModelDefinition : Function2<Scope, ParametersHolder, FastBetViewModel> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): FastBetViewModel {
        // The Screen must be the first injection parameter.
        val (screen: Screen) = parametersHolder
        // userSession takes app.repository.impl.UserRepositoryImpl, a different type from the
        // app.user.network class bound in userModule. androidApplication() needs Koin started with
        // an Android context.
        return FastBetViewModel(
            application = scope.androidApplication(),
            userRepository = scope.get<UserRepositoryImpl>(),
            currenciesRepository = scope.get<BetCurrencyProvider>(),
            remoteSettingsGetter = scope.get<AppSettingsStore>(),
            appReport = scope.get<AppReportComposite>(),
            fromScreen = screen,
            gameSettings = scope.get<BetSettingsStorage>(),
        )
    }
}
