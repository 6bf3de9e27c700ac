/*
 * Builds a BasketRepositoryImpl for Koin. Each of its seven constructor arguments is resolved by
 * type from the given scope, in the constructor's positional order. The parameters holder is never
 * read, so every instance is wired only from scope definitions.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.mapper.impl.BasketMapperImpl
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.other.MessagePipeline
import com.welteza.app.report.impl.OlimpReportImpl
import com.welteza.app.repository.impl.BasketRepositoryImpl
import com.welteza.app.repository.impl.UserRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BasketRepositoryDefinition : ((Scope, ParametersHolder) -> BasketRepositoryImpl) {
    /**
     * Koin throws if any requested type has no definition reachable from this scope, so all seven
     * types must be declared before this runs.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): BasketRepositoryImpl = BasketRepositoryImpl(
        scope.get<NetworkScopeV1Resolver>(),
        scope.get<OlimpAppEnvironment>(),
        scope.get<BasketMapperImpl>(),
        scope.get<MessagePipeline>(),
        scope.get<OlimpErrorMessageHandler>(),
        scope.get<OlimpReportImpl>(),
        scope.get<UserRepositoryImpl>()
    )
}
