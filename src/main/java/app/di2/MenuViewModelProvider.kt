package app.di2

import auth.AuthController
import dispatchers.DispatcherProvider
import app.menu.MenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.AppReportComposite
import repositories.BalanceRepository
import repositories.DeviceInfoRepository
import repositories.LeadersRepository
import repositories.NeedForceUpdateRepository
import repositories.PaymentsService
import repositories.SecurityCheckRepository
import app.repository.impl.UpdateRepositoryImpl
import app.storage.AppSettingsStorageImpl
import app.storage.UpdateSeenStorage
import app.domain.auth.UserSession

object MenuViewModelProvider : Function2<Scope, ParametersHolder, MenuViewModel>  {
    override fun invoke(scope: Scope, params: ParametersHolder): MenuViewModel {
        // Dependencies are resolved in this order before the view model is built
        val appReport = scope.get<AppReportComposite>()
        // This takes the concrete AppSettingsStorageImpl rather than UiSettingsStore.
        val appSettingsStorage = scope.get<AppSettingsStorageImpl>()
        val updateSeenStorage = scope.get<UpdateSeenStorage>()
        val securityCheckRepository = scope.get<SecurityCheckRepository>()
        // This takes the concrete UpdateRepositoryImpl, not the UpdateRepository interface.
        val updateRepository = scope.get<UpdateRepositoryImpl>()
        val userSession = scope.get<UserSession>()
        val balanceRepository = scope.get<BalanceRepository>()
        val deviceInfoRepository = scope.get<DeviceInfoRepository>()
        val dispatcherProvider = scope.get<DispatcherProvider>()
        val needForceUpdateRepository = scope.get<NeedForceUpdateRepository>()
        val paymentsService = scope.get<PaymentsService>()
        val authController = scope.get<AuthController>()
        val leadersRepository = scope.get<LeadersRepository>()

        // The argument order differs from the resolution order above: userSession comes before
        // updateRepository, appReport is tenth and authController is last. Keep the arguments
        // matched to the constructor.
        return MenuViewModel(
                appSettingsStorage,
                updateSeenStorage,
                securityCheckRepository,
                userSession,
                updateRepository,
                balanceRepository,
                deviceInfoRepository,
                dispatcherProvider,
                needForceUpdateRepository,
                appReport,
                paymentsService,
                leadersRepository,
                authController
            )
    }
}
