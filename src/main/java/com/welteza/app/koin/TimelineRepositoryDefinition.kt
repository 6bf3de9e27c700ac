/*
 * Koin definition that builds a TimelineRepositoryImpl for one match from two positional lookup
 * parameters, plus a mapper and a sport-club API resolver taken from the scope.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.TimelineMapperImpl
import com.welteza.app.network.impl.SportClubApiResolver
import com.welteza.app.repository.impl.TimelineRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As a factory, this runs on every lookup, with that lookup's match parameters.
 */
internal val TimelineRepositoryDefinition = fun Scope.(params: ParametersHolder): TimelineRepositoryImpl {
    // Both values are read as Number, so the caller may pass Int or Long; for example (5L, 9)
    // gives betPackId 5 and drawParamsId 9L.
    val betPackId = params.component1<Number>().toInt()
    val drawParamsId = params.component2<Number>().toLong()

    val timelineMapper = get<TimelineMapperImpl>()
    val sportClubApiProvider = get<SportClubApiResolver>()

    return TimelineRepositoryImpl(betPackId, drawParamsId, timelineMapper, sportClubApiProvider)
}
