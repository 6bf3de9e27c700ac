/*
 * Builds UserApiGateway from LoggerImpl and from ServiceProvider, which appModule maps to its
 * ApiScopeProvider single.
 */
package app.di2

import app.impl.LoggerImpl
import app.leaderboard.contract.ServiceProvider
import app.user.network.UserApiGateway
import org.koin.core.definition.Definition

internal val userApiGatewayDefinition: Definition<UserApiGateway> = {
    UserApiGateway(
        log = get<LoggerImpl>(),
        sp  = get<ServiceProvider>()
    )
}
