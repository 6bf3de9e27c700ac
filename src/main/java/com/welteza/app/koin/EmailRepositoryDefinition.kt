/*
 * Koin definition that builds an EmailRepository from the v1 network scope resolver, the report
 * implementation and the app environment, all taken from the calling scope; the parameters go
 * unused.
 */
package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.report.impl.OlimpReportImpl
import com.welteza.app.repository.impl.EmailRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val EmailRepositoryDefinition = fun Scope.(params: ParametersHolder): EmailRepository {
    val networkScopeV1Provider = get<NetworkScopeV1Resolver>()
    val olimpReport = get<OlimpReportImpl>()
    val environment = get<OlimpAppEnvironment>()

    // The arguments are positional and follow the constructor order: resolver, report, then
    // environment.
    return EmailRepository(networkScopeV1Provider, olimpReport, environment)
}
