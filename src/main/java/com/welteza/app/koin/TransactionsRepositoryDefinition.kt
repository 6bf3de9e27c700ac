/*
 * Koin definition that builds TransactionsRepositoryImpl from the v1 network scope resolver, the
 * transactions mapper and the user repository.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.TransactionsMapperImpl
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.repository.impl.TransactionsRepositoryImpl
import com.welteza.app.repository.impl.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val TransactionsRepositoryDefinition = fun Scope.(params: ParametersHolder): TransactionsRepositoryImpl {
    val networkScopeProvider = get<NetworkScopeV1Resolver>()
    val transactionsMapper = get<TransactionsMapperImpl>()
    // UserRepositoryImpl is handed over as the user refresher, so building this repository also
    // requires UserRepositoryImpl to be resolvable here.
    val userRefresher = get<UserRepositoryImpl>()

    return TransactionsRepositoryImpl(networkScopeProvider, transactionsMapper, userRefresher)
}
