/*
 * Koin definition for LineSportsRepositoryImpl, combining the sports API wrapper with a cache of
 * the line sport list.
 */
package com.welteza.app.koin

import com.welteza.app.network.SportsApiWrapper
import com.welteza.app.network.impl.SportsApiWrapperImpl
import com.welteza.app.repository.LineSportListCache
import com.welteza.app.repository.impl.LineSportListFilterRepositoryImpl
import com.welteza.app.repository.impl.LineSportsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LineSportsRepositoryDefinition : (Scope, ParametersHolder) -> LineSportsRepositoryImpl {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LineSportsRepositoryImpl {
        val sportsApiWrapper: SportsApiWrapper = scope.get<SportsApiWrapperImpl>()
        // LineSportListFilterRepositoryImpl fills the LineSportListCache role; if Koin holds that
        // class as a single, this repository and every other user of it see the same cache state.
        val lineSportListCache: LineSportListCache = scope.get<LineSportListFilterRepositoryImpl>()

        return LineSportsRepositoryImpl(
            sportsApiWrapper = sportsApiWrapper,
            lineSportListCache = lineSportListCache,
        )
    }
}
