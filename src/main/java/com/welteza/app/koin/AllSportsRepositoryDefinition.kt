/*
 * Koin definition that builds the all-sports repository from the sports API wrapper taken from the
 * calling scope; the parameters are ignored.
 */
package com.welteza.app.koin

import com.welteza.app.network.impl.SportsApiWrapperImpl
import com.welteza.app.repository.impl.AllSportsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AllSportsRepositoryDefinition = fun Scope.(params: ParametersHolder): AllSportsRepositoryImpl {
    val wrapper = get<SportsApiWrapperImpl>()

    return AllSportsRepositoryImpl(wrapper)
}
