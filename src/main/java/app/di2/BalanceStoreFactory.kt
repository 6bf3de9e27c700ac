package app.di2

import app.contracts.BalanceStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.BetSettingsStorage

/**
 * Exposes the bet settings storage as the balance store.
 */
val BALANCE_STORE_FACTORY: Scope.(ParametersHolder) -> Any = {
    get<BetSettingsStorage>() as BalanceStore
}
