package app.di2

import app.alnenex.AlneNexViewModel
import app.config.AppSettingsStore
import app.domain.auth.BetCurrencyProvider
import app.report.AppReportComposite
import app.repository.impl.UserRepositoryImpl
import app.storage.BetSettingsStorage
import com.welteza.app.model.AlneNexType
import com.welteza.app.model.Screen
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication

public object AlneNexViewModelFactory : Lambda<AlneNexViewModel>(2),
    Function2<Scope, ParametersHolder, AlneNexViewModel> {
    override fun invoke(scope: Scope, p1: ParametersHolder): AlneNexViewModel {
        // Parameters are positional: the Screen comes first and the AlneNexType second. Swapping
        // or omitting them fails with a type or index error.
        val screen: Screen = p1.component1()
        val type: AlneNexType = p1.component2()
        // Screen and type are read before any container lookup, so a bad parameter list fails
        // early.
        return AlneNexViewModel(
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
