package app.di2

import app.alnenex.BetStepViewModel
import app.config.AppSettingsStore
import app.domain.auth.BetCurrencyProvider
import app.report.AppReportComposite
import app.repository.impl.UserRepositoryImpl
import app.storage.BetSettingsStorage
import com.welteza.app.model.BetStepType
import com.welteza.app.model.Screen
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication

public object BetStepViewModelFactory : Lambda<BetStepViewModel>(2),
    Function2<Scope, ParametersHolder, BetStepViewModel> {
    override fun invoke(scope: Scope, p1: ParametersHolder): BetStepViewModel {
        // Parameters are positional: the Screen comes first and the BetStepType second. Swapping
        // or omitting them fails with a type or index error.
        val screen: Screen = p1.component1()
        val type: BetStepType = p1.component2()
        // Screen and type are read before any container lookup, so a bad parameter list fails
        // early.
        return BetStepViewModel(
            scope.get<UserRepositoryImpl>(),
            scope.get<AppReportComposite>(),
            screen,
            type,
            scope.androidApplication(),
            scope.get<BetSettingsStorage>(),
            scope.get<BetCurrencyProvider>(),
            scope.get<AppSettingsStore>()
        )
    }
}
