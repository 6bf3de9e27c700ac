package app.di2

import app.drive.Match
import app.impl.NavCmdPipelineImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.MatchRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.coupon.wager.CurrentMatchDataMapper

/**
 * Parameters are read by position, so callers must pass a Long first and a Match second; partyId
 * is handed on as localCTime.
 */
val LongParamServiceDefinition: Scope.(ParametersHolder) -> Any = { (partyId: Long, match: Match) ->
    MatchRepositoryImpl(
        startedMatch = get(),
        startedMatchId = it.get(),
        userRepository = get<UserRepositoryImpl>(),
        navCmdPipeline = get<NavCmdPipelineImpl>(),
        errorMessageHandler = get(),
        apiScope = get(),
        matchMapper = get<CurrentMatchDataMapper>(),
    )
}
