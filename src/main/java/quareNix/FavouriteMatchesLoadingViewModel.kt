package quareNix

import androidx.lifecycle.asLiveData
import app.ui.base3.BaseViewModel
import app.favourites.presenter.FavouriteMatchesItemsSource
import kotlinx.coroutines.flow.map
import app.contracts.UiSettingsStore

/**
 * Loading rows are rebuilt whenever the match card type setting emits, so skeletons match the
 * chosen card layout.
 */
class FavouriteMatchesLoadingViewModel(
    uiSettings: UiSettingsStore,
    favouriteMatchesContentMapper: FavouriteMatchesItemsSource
) : BaseViewModel() {

    // Zero timeout: the upstream flow is cancelled as soon as there are no observers
    val content = uiSettings.matchCardTypeFlow
        .map { matchCardType ->
            favouriteMatchesContentMapper.createCardItems(matchCardType)
        }
        .asLiveData(coroutineContext, 0L)
}
