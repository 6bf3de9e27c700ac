/*
 * Koin definition that builds TokenSenderImpl from the app environment, the FCM token storage, the
 * push API resolver and the v1 network scope resolver, each taken from the calling scope.
 */
package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.network.impl.PushApiResolver
import com.welteza.app.repository.impl.TokenSenderImpl
import com.welteza.app.storage.FcmTokenStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val TokenSenderDefinition = fun Scope.(params: ParametersHolder): TokenSenderImpl {
    val environment = get<OlimpAppEnvironment>()
    val fcmTokenStorage = get<FcmTokenStorage>()
    val pushApiProvider = get<PushApiResolver>()
    val v1Provider = get<NetworkScopeV1Resolver>()

    return TokenSenderImpl(environment, fcmTokenStorage, pushApiProvider, v1Provider)
}
