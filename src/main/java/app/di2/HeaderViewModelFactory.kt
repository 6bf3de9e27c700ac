/*
 * Builds the view model for adding a match to favourites, taking a Match as the single positional
 * parameter.
 */
package app.di2

import app.ui.addToQuareNixFlow.AddToFavouriteMatchesViewModel
import app.drive.Match
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.NotificationStatusStorage

/**
 * The Match must come first in the parameters; the notification storage and the favourites and
 * user repositories come from the scope.
 */
val HEADER_VIEW_MODEL_FACTORY: Scope.(ParametersHolder) -> Any = {
    val (match: Match) = it
    AddToFavouriteMatchesViewModel(
        notificationsStorage = get<NotificationStatusStorage>(),
        favouriteMatchesRepository = get<FavouriteMatchesRepositoryImpl>(),
        match = match,
        userRepository = get<UserRepositoryImpl>(),
    )
}
