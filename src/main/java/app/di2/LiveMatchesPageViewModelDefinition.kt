/*
 * Builds a LiveMatchesPageViewModel for one page of live matches and takes the page index as a
 * runtime parameter. Most collaborators are requested by their concrete implementation types. The
 * live matches repository is resolved with the same page index passed on, so that repository's
 * definition also receives it.
 */
package app.di2

import app.impl.SelectedOutcomeStore
import app.livematches.LiveMatchesPageViewModel
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.FavouriteMatchesRepositoryImpl
import com.welteza.app.repository.impl.IdsRepositoryImpl
import app.repository.impl.LiveMatchesFilterStoreImpl
import app.repository.impl.SettingsRefresher
import app.repository.impl.UserRepositoryImpl
import app.report.AppReportComposite
import app.storage.AppSettingsStorageImpl
import org.koin.core.definition.Definition
import org.koin.core.parameter.parametersOf

/**
 * pageId must be supplied through parametersOf as an Int. For example, parametersOf(2) sets
 * screenIndex to 2 and forwards 2 to the repository lookup.
 */
internal val liveMatchesPageViewModelDefinition: Definition<LiveMatchesPageViewModel> = { (pageId: Int) ->
    LiveMatchesPageViewModel(
        screenIndex = pageId,
        uiSettings = get<AppSettingsStorageImpl>(),
        idsRepository = get(),
        userRepository = get<UserRepositoryImpl>(),
        couponRepository = get<CouponRepositoryImpl>(),
        ordinarItemBridge = get<SelectedOutcomeStore>(),
        favouriteMatchesRepository = get<FavouriteMatchesRepositoryImpl>(),
        appReport = get<AppReportComposite>(),
        liveMatchesRepository = get { parametersOf(pageId) },
        liveMatchesContentMapper = get(),
        liveMatchesFilterRepository = get<LiveMatchesFilterStoreImpl>(),
        topMatchesIdsRepository = get<SettingsRefresher>(),
    )
}
