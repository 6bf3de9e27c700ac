/*
 * Creates a CyberGamesViewModel from the scope's CyberGamesEventHolder, its only lookup;
 * definition parameters are unused.
 */
package com.welteza.app.koin

import com.welteza.app.other.CyberGamesEventHolder
import com.welteza.app.ui.cyberGamesFlow.CyberGamesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CyberGamesViewModelDefinition : (Scope, ParametersHolder) -> CyberGamesViewModel {

    /**
     * Koin resolution fails here if no CyberGamesEventHolder can be found in the scope.
     */
    override fun invoke(
        it: Scope,
        p: ParametersHolder
    ) = CyberGamesViewModel(
        cyberGamesEventHolder = it.get<CyberGamesEventHolder>()
    )
}
