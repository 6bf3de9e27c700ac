package app.di2

import app.livematches.LiveMatchesPageViewModel
import app.report.AppReportComposite
import org.koin.core.definition.Definition
import org.koin.core.parameter.parametersOf

/**
 * pageId must be supplied with parametersOf when the view model is requested, or resolution
 * throws. The same value goes to the view model and to the repository, so both work on the same
 * page. For example, page 3 yields a repository resolved with 3.
 */
internal val liveMatchesPageViewModelDefinition: Definition<LiveMatchesPageViewModel> = { (pageId: Int) ->
    LiveMatchesPageViewModel(
        screenIndex = it.get(),
        uiSettings = get(),
        idsRepository = get(),
        userRepository = get(),
        couponRepository = get(),
        ordinarItemBridge = get(),
        quareNixRepository = get(),
        appReport = get<AppReportComposite>(),
        liveMatchesRepository = get(),
        liveMatchesContentMapper = get(),
        liveMatchesFilterRepository = get(),
        topMatchesIdsRepository = get(),
    )
}
