/*
 * Koin definition that gathers eight collaborators from the scope and passes them by name to
 * FavouritesRepositoryImpl. Each one is resolved eagerly in the order written, so a missing
 * registration fails the whole call before any repository exists. Most lookups use the concrete
 * implementation class and then widen it to its interface, which keeps the constructor typed
 * against interfaces.
 */
package com.welteza.app.koin

import android.content.Context
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.mapper.FavouritesMapper
import com.welteza.app.mapper.impl.FavouritesMapperImpl
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.AdminApiProvider
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.network.impl.AdminApiResolver
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.other.FavouritesActionSender
import com.welteza.app.other.MessagePipeline
import com.welteza.app.other.impl.FavouritesActionImpl
import com.welteza.app.other.impl.MessagePipelineImpl
import com.welteza.app.repository.impl.FavouritesRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FavouritesRepositoryDefinition : (Scope, ParametersHolder) -> FavouritesRepositoryImpl {

    override fun invoke(scope: Scope, parameters: ParametersHolder): FavouritesRepositoryImpl {
        val favouritesMapper: FavouritesMapper = scope.get<FavouritesMapperImpl>()
        // Uses the Android context Koin was started with; androidContext() throws if none was
        // supplied at start-up.
        val context: Context = scope.androidContext()
        val messagePipeline: MessagePipeline = scope.get<MessagePipelineImpl>()
        val adminApiProvider: AdminApiProvider = scope.get<AdminApiResolver>()
        // Resolved under its own type, with no interface in between.
        val olimpAppEnvironment = scope.get<OlimpAppEnvironment>()
        val errorMessageHandler: ErrorMessageHandler = scope.get<OlimpErrorMessageHandler>()
        val networkScopeV1Provider: NetworkScopeV1Provider = scope.get<NetworkScopeV1Resolver>()
        val favouritesActionSender: FavouritesActionSender = scope.get<FavouritesActionImpl>()

        // Named arguments keep the mapping explicit; the local favouritesMapper becomes the
        // constructor's mapper parameter.
        return FavouritesRepositoryImpl(
            mapper = favouritesMapper,
            context = context,
            messagePipeline = messagePipeline,
            adminApiProvider = adminApiProvider,
            olimpAppEnvironment = olimpAppEnvironment,
            errorMessageHandler = errorMessageHandler,
            networkScopeV1Provider = networkScopeV1Provider,
            favouritesActionSender = favouritesActionSender,
        )
    }
}
