/*
 * Registers LiveViewModel, which takes an initial sport id from the caller and resolves ten other
 * collaborators from Koin, covering sports stores, filters, mappers, statistics and reporting.
 */
package app.di2

import app.banners.SportItemsMapper
import app.live.flow.LiveViewModel
import app.repository.impl.LiveMatchesFilterStoreImpl
import app.repository.impl.LiveSportsStore
import app.report.AppReportComposite
import app.storage.StatisticStorage
import livematches.LiveScreenMapperImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

fun Module.idViewModel() {
    // The single Int parameter, named appLink here, is passed on as initialSportId; requesting the
    // ViewModel without it makes Koin fail to resolve the parameter.
    viewModel { (appLink: Int) ->
        LiveViewModel(
            uiSettings = get(),
            sportsSorting = get(),
            userRepository = get(),
            configureSportsRepository = get(),
            appReport = get<AppReportComposite>(),
            initialSportId = appLink,
            statisticStorage = get<StatisticStorage>(),
            liveContentMapper = get<LiveScreenMapperImpl>(),
            sportsContentMapper = get<SportItemsMapper>(),
            liveSportsRepository = get<LiveSportsStore>(),
            liveMatchesFilterRepository = get<LiveMatchesFilterStoreImpl>(),
        )
    }
}
