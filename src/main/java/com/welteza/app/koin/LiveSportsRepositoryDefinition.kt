/*
 * Koin definition that creates LiveSportsRepositoryImpl with a single dependency, the sports API
 * wrapper.
 */
package com.welteza.app.koin

import com.welteza.app.network.SportsApiWrapper
import com.welteza.app.network.impl.SportsApiWrapperImpl
import com.welteza.app.repository.impl.LiveSportsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LiveSportsRepositoryDefinition : (Scope, ParametersHolder) -> LiveSportsRepositoryImpl {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LiveSportsRepositoryImpl {
        // This is the same concrete lookup the line sports definition uses, so both repositories
        // receive whatever SportsApiWrapperImpl the scope yields.
        val sportsApiWrapper: SportsApiWrapper = scope.get<SportsApiWrapperImpl>()

        return LiveSportsRepositoryImpl(
            sportsApiWrapper = sportsApiWrapper,
        )
    }
}
