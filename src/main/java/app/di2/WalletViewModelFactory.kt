/*
 * Builds FastBetSettingsViewModel from three scope dependencies and no caller parameters.
 */
package app.di2

import app.contracts.BalanceStore
import app.domain.auth.UserSession
import app.lansavo.viewmodel.FastBetSettingsViewModel
import app.repository.impl.UserRepositoryImpl
import app.storage.BetSettingsStorage
import app.ui.lansavo.FastBetItemsFactory
import app.ui.lansavo.FastBetItemsProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object WalletViewModelFactory : (Scope, ParametersHolder) -> FastBetSettingsViewModel {
    override fun invoke(scope: Scope, defParams: ParametersHolder): FastBetSettingsViewModel {
        // Each dependency is requested by implementation class but typed as the interface:
        // BalanceStore comes from BetSettingsStorage, UserSession from UserRepositoryImpl and
        // FastBetItemsProvider from FastBetItemsFactory.
        return FastBetSettingsViewModel(
            scope.get<BalanceStore>(BetSettingsStorage::class, null, null),
            scope.get<UserSession>(UserRepositoryImpl::class, null, null),
            scope.get<FastBetItemsProvider>(FastBetItemsFactory::class, null, null)
        )
    }
}
