/*
 * Koin definition that resolves seven collaborators and passes them by name into
 * UserRepositoryImpl. The lookups run one after another before the constructor runs, so any
 * unregistered class aborts the call and no partial repository is created. Each dependency except
 * the app environment is requested by its implementation class and widened to an interface.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.HistoryMapper
import com.welteza.app.mapper.MessagesMapper
import com.welteza.app.mapper.UserInfoMapper
import com.welteza.app.mapper.impl.HistoryMapperImpl
import com.welteza.app.mapper.impl.MessagesMapperImpl
import com.welteza.app.mapper.impl.UserInfoMapperImpl
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.repository.RemoteUserRepository
import com.welteza.app.repository.TokenSender
import com.welteza.app.repository.impl.RemoteRepository
import com.welteza.app.repository.impl.TokenSenderImpl
import com.welteza.app.repository.impl.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserRepositoryDefinition : (Scope, ParametersHolder) -> UserRepositoryImpl {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): UserRepositoryImpl {
        val olimpAppEnvironment = scope.get<OlimpAppEnvironment>()
        val networkScopeV1Provider: NetworkScopeV1Provider = scope.get<NetworkScopeV1Resolver>()
        val tokenSender: TokenSender = scope.get<TokenSenderImpl>()
        // The local is called remoteRepository but is bound to the remoteUserRepository parameter;
        // the concrete class looked up is RemoteRepository.
        val remoteRepository: RemoteUserRepository = scope.get<RemoteRepository>()
        val userInfoMapper: UserInfoMapper = scope.get<UserInfoMapperImpl>()
        val messagesMapper: MessagesMapper = scope.get<MessagesMapperImpl>()
        val historyMapper: HistoryMapper = scope.get<HistoryMapperImpl>()

        // Three separate mappers are passed, one each of UserInfoMapper, MessagesMapper and
        // HistoryMapper.
        return UserRepositoryImpl(
            olimpAppEnvironment = olimpAppEnvironment,
            networkScopeV1Provider = networkScopeV1Provider,
            tokenSender = tokenSender,
            remoteUserRepository = remoteRepository,
            userInfoMapper = userInfoMapper,
            messagesMapper = messagesMapper,
            historyMapper = historyMapper,
        )
    }
}
