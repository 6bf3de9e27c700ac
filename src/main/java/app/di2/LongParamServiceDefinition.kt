/*
 * Builds a MatchRepositoryImpl for one started match by combining two caller-supplied values with
 * five scope lookups, such as the navigation pipeline and the match mapper.
 */
package app.di2

import app.leaderboard.contract.ServiceProvider
import app.drive.Match
import app.error2.NetworkErrorMapper2
import app.impl.NavCmdPipelineImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.MatchRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.coupon.wager.CurrentMatchDataMapper

/**
 * Parameter order matters: the Long comes first and becomes startedMatchId, and the Match comes
 * second and becomes startedMatch.
 */
val LongParamServiceDefinition: Scope.(ParametersHolder) -> Any = { (partyId: Long, match: Match) ->
    MatchRepositoryImpl(
        startedMatch = match,
        startedMatchId = partyId,
        userRepository = get<UserRepositoryImpl>(),
        navCmdPipeline = get<NavCmdPipelineImpl>(),
        errorMessageHandler = get<NetworkErrorMapper2>(),
        apiScope = get<ServiceProvider>(),
        matchMapper = get<CurrentMatchDataMapper>(),
    )
}
