/*
 * Koin definition that assembles LoginRepositoryImpl from the app environment, the network scope
 * provider, two mappers and the report component. The five lookups run in sequence and none
 * depends on another, so their order matters only for which missing registration is reported
 * first.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.LoginMapper
import com.welteza.app.mapper.UserInfoMapper
import com.welteza.app.mapper.impl.LoginMapperImpl
import com.welteza.app.mapper.impl.UserInfoMapperImpl
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.report.OlimpReport
import com.welteza.app.report.impl.OlimpReportImpl
import com.welteza.app.repository.impl.LoginRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginRepositoryDefinition : (Scope, ParametersHolder) -> LoginRepositoryImpl {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginRepositoryImpl {
        val olimpAppEnvironment = scope.get<OlimpAppEnvironment>()
        val networkScopeV1Provider: NetworkScopeV1Provider = scope.get<NetworkScopeV1Resolver>()
        val userInfoMapper: UserInfoMapper = scope.get<UserInfoMapperImpl>()
        // Two separate mappers are passed, because UserInfoMapper and LoginMapper are distinct
        // types resolved from distinct implementation classes.
        val loginMapper: LoginMapper = scope.get<LoginMapperImpl>()
        val olimpReport: OlimpReport = scope.get<OlimpReportImpl>()

        return LoginRepositoryImpl(
            olimpAppEnvironment = olimpAppEnvironment,
            networkScopeV1Provider = networkScopeV1Provider,
            userInfoMapper = userInfoMapper,
            loginMapper = loginMapper,
            olimpReport = olimpReport,
        )
    }
}
