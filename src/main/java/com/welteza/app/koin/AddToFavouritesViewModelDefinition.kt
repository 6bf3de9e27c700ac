package com.welteza.app.koin

import com.welteza.app.repository.impl.FavouritesRepositoryImpl
import com.welteza.app.ui.favouritesFlow.addToFavourites.AddToFavouritesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddToFavouritesViewModelDefinition : Function2<Scope, ParametersHolder, AddToFavouritesViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AddToFavouritesViewModel {
        // favouriteMatchData is read from the first definition parameter, and its type is inferred from the
        // constructor, so the caller must pass a matching value.
        return AddToFavouritesViewModel(
            favouriteMatchData = parameters.component1(),
            repository = scope.get<FavouritesRepositoryImpl>()
        )
    }

}
