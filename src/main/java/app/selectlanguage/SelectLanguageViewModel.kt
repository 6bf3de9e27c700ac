/*
 * Exposes the selectable languages as LiveData for the screen and holds the dependencies that the
 * language switch job reaches through this view model. viewItems joins the stored language flow
 * with the repository's load state and maps each state to a list of items. The init block starts a
 * reload when the view model is created.
 */
package app.selectlanguage

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.ui.base3.BaseViewModel
import com.welteza.app.model.Status
import kotlinx.coroutines.flow.combine
import app.actions.LoadingStateHolder
import app.languageSelector.LanguageItemSource
import app.callbacks3.UserEventListener
import app.domain.auth.CouponRepository
import app.domain.auth.FavouritesRepository
import app.domain.auth.LanguagesRepository
import app.domain.auth.MainRepository
import app.domain.auth.SearchMatchesRepository
import app.domain.auth.UserSession
import app.contracts.LanguageStorage

class SelectLanguageViewModel(
    val appReport: UserEventListener,
    val application: Application,
    val mainRepository: MainRepository,
    val userRepository: UserSession,
    val couponRepository: CouponRepository,
    val languageSettings: LanguageStorage,
    val globalBlockLoading: LoadingStateHolder,
    val languagesRepository: LanguagesRepository,
    val searchMatchesRepository: SearchMatchesRepository,
    val favouriteMatchesRepository: FavouritesRepository,
    val selectLanguageContentMapper: LanguageItemSource,
) : BaseViewModel() {

    /**
     * combine emits whenever either flow emits, so a new stored language rebuilds the list against
     * the latest status; timeoutInMs of 0 cancels collection as soon as no observer is active.
     */
    val viewItems: LiveData<List<Any>> =
        languageSettings.getLanguageFlow().combine(languagesRepository.stateFlow) { language, status ->
            val res = status
            when (res.status) {
                // The error held in the status is mapped into displayable items.
                Status.ERROR -> selectLanguageContentMapper.mapErrorToItems(status.error)
                // While loading, the mapper's current items are shown as they are.
                Status.LOADING -> selectLanguageContentMapper.items
                // requireData is called only in the SUCCESS branch, where data is expected.
                Status.SUCCESS -> selectLanguageContentMapper.buildLanguageItems(
                    language,
                    res.requireData(),
                )
            }
        }.asLiveData(context = coroutineContext, timeoutInMs = 0L)

    init {
        languagesRepository.reload()
    }
}
