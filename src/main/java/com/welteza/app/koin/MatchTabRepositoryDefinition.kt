/*
 * Koin factory function that picks a MatchTabRepository implementation from the match type of the
 * MatchTab passed as the first parameter. Line and live tabs get a MatchTabStakesRepository with
 * the same matches API wrapper and OrdinarBridge, differing only in the live flag and the
 * interval. Results tabs get a MatchTabResultsRepository built on a results mapper and the network
 * resolver.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.MatchResultsMapperImpl
import com.welteza.app.model.MatchTab
import com.welteza.app.model.MatchType
import com.welteza.app.network.impl.MatchesApiWrapperImpl
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.other.impl.OrdinarBridge
import com.welteza.app.repository.MatchTabRepository
import com.welteza.app.repository.impl.MatchTabResultsRepository
import com.welteza.app.repository.impl.MatchTabStakesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MatchTabRepositoryDefinition : ((Scope, ParametersHolder) -> MatchTabRepository) {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MatchTabRepository {
        // The caller must pass the MatchTab as the first parameter of the get or inject call.
        val matchTab: MatchTab = parameters.component1()

        // This when has no else branch, so it compiles only while these three cases cover every
        // MatchType; a new value needs its own branch here.
        return when (matchTab.matchType) {
            MatchType.LINE -> MatchTabStakesRepository(
                isLive = false,
                interval = 60000,
                matchTab = matchTab,
                matchesApiWrapper = scope.get<MatchesApiWrapperImpl>(),
                ordinarBridgeInput = scope.get<OrdinarBridge>()
            )

            // The live interval of 6000 is a tenth of the line interval of 60000; the values are
            // passed as is, in whatever unit MatchTabStakesRepository applies.
            MatchType.LIVE -> MatchTabStakesRepository(
                isLive = true,
                interval = 6000,
                matchTab = matchTab,
                matchesApiWrapper = scope.get<MatchesApiWrapperImpl>(),
                ordinarBridgeInput = scope.get<OrdinarBridge>()
            )

            MatchType.RESULTS -> MatchTabResultsRepository(
                matchTab,
                scope.get<MatchResultsMapperImpl>(),
                scope.get<NetworkScopeV1Resolver>()
            )
        }
    }
}
