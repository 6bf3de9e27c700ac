/*
 * Fetches a match's status from the v1 match API and builds a match tab from it, or returns null
 * when the status maps to no MatchType; a missing sport id becomes 0.
 */
package com.welteza.app.repository.impl

import com.welteza.app.model.MatchTab
import com.welteza.app.model.MatchType
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.repository.MatchRepository

class MatchRepositoryImpl(
    private val networkScopeV1Provider: NetworkScopeV1Provider,
) : MatchRepository {
    override suspend fun getMatchTab(matchId: Long): MatchTab? {
        return networkScopeV1Provider.provideNetworkScopeV1()
            .matchApi
            .getMatchStatus(matchId)
            .response
            .let {
                // The return null inside let exits getMatchTab itself, so no tab is built for an
                // unknown status.
                MatchTab(
                    matchId,
                    MatchType.ofString(it.status) ?: return null,
                    it.sportId ?: 0,
                    Int.MIN_VALUE,
                    "0",
                    ""
                )
            }
    }
}
