/*
 * Ties a favourites observer to the view model's enter and exit: it is added on enter and removed
 * on exit, and both methods are final so subclasses can't skip either. A null observer makes both
 * steps do nothing.
 */
package app.ui.support

import app.domain.auth.FavouritesRepository
import app.ui.base3.BaseViewModel
import com.welteza.app.model.FavouritesObserver

abstract class FavouritesViewModel(
    private val favouritesObserver: FavouritesObserver?,
    internal val favouriteMatchesRepository: FavouritesRepository
) : BaseViewModel() {

    final override fun onEnter() {
        favouritesObserver?.let(favouriteMatchesRepository::addObserver)
    }

    final override fun onExit() {
        favouritesObserver?.let(favouriteMatchesRepository::removeObserver)
    }
}
