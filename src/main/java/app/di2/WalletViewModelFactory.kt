package app.di2

import app.contracts.BalanceStore
import app.domain.auth.UserSession
import app.lansavo.viewmodel.LansaVoSettingsViewModel
import app.repository.impl.UserRepositoryImpl
import app.storage.BetSettingsStorage
import app.ui.lansavo.LansaVoItemsFactory
import app.ui.lansavo.LansaVoItemsProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds LansaVoSettingsViewModel. Each of its three values is requested with a concrete class
 * that differs from the type it is used as.
 */
internal object WalletViewModelFactory : (Scope, ParametersHolder) -> LansaVoSettingsViewModel {
    override fun invoke(scope: Scope, defParams: ParametersHolder): LansaVoSettingsViewModel {
        return LansaVoSettingsViewModel(
            scope.get<BalanceStore>(BetSettingsStorage::class, null, null),
            scope.get<UserSession>(UserRepositoryImpl::class, null, null),
            scope.get<LansaVoItemsProvider>(LansaVoItemsFactory::class, null, null)
        )
    }
}
