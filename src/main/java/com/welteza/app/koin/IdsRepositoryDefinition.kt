/*
 * Koin definition that builds the ids repository from a videos API resolver and its mapper, a
 * sport-club API resolver and its mapper, and the app environment, all taken from the calling
 * scope.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.MatchVideosMapperImpl
import com.welteza.app.mapper.impl.SportClubMapperImpl
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.impl.SportClubApiResolver
import com.welteza.app.network.impl.VideosApiResolver
import com.welteza.app.repository.impl.IdsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val IdsRepositoryDefinition = fun Scope.(params: ParametersHolder): IdsRepositoryImpl {
    val videosApiProvider = get<VideosApiResolver>()
    val matchVideosMapper = get<MatchVideosMapperImpl>()
    val sportClubApiProvider = get<SportClubApiResolver>()
    val sportClubMapper = get<SportClubMapperImpl>()
    val environment = get<OlimpAppEnvironment>()

    // The arguments follow the constructor order, with each resolver next to its mapper; if any
    // lookup above throws, no repository is built.
    return IdsRepositoryImpl(
        videosApiProvider,
        matchVideosMapper,
        sportClubApiProvider,
        sportClubMapper,
        environment
    )
}
