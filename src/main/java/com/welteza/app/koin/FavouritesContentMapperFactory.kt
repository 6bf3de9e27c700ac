/*
 * Creates a FavouritesContentMapperImpl on each call and pulls its error message handler from the
 * Koin scope it is given. Being internal, this factory is visible only inside its module.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.ui.favouritesFlow.mapper.FavouritesContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FavouritesContentMapperFactory : Function2<Scope, ParametersHolder, FavouritesContentMapperImpl> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): FavouritesContentMapperImpl {
        // Resolution fails if the scope cannot supply an OlimpErrorMessageHandler.
        return FavouritesContentMapperImpl(scope.get<OlimpErrorMessageHandler>())
    }
}
