/*
 * Assembles a FavouritesViewModel from four scope lookups: the content mapper, the favourites and
 * ids repositories, and the error message handler. The lookups name concrete implementation
 * classes, so Koin must be able to resolve each exact type.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.repository.impl.FavouritesRepositoryImpl
import com.welteza.app.repository.impl.IdsRepositoryImpl
import com.welteza.app.ui.favouritesFlow.FavouritesViewModel
import com.welteza.app.ui.favouritesFlow.mapper.FavouritesContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FavouritesViewModelDefinition : (Scope, ParametersHolder) -> FavouritesViewModel {

    /**
     * Definition parameters are ignored here.
     */
    override fun invoke(
        it: Scope,
        p: ParametersHolder
    ) = FavouritesViewModel(
        mapper = it.get<FavouritesContentMapperImpl>(),
        favouritesRepository = it.get<FavouritesRepositoryImpl>(),
        idsRepository = it.get<IdsRepositoryImpl>(),
        errorMessageHandler = it.get<OlimpErrorMessageHandler>()
    )
}
