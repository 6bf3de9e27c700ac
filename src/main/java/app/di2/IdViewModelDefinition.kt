package app.di2

import app.banners.SportItemsMapper
import app.impl.SportsSorter
import app.live.flow.LiveViewModel
import app.repository.impl.LiveMatchesFilterStoreImpl
import app.repository.impl.LiveSportsStore
import app.repository.impl.SportsIdsSortingRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.report.AppReportComposite
import app.storage.AppSettingsStorageImpl
import app.storage.StatisticStorage
import livematches.LiveScreenMapperImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

fun Module.idViewModel() {
    // appLink is the only parameter, and an Int must be passed. A retained ViewModel keeps the
    // appLink it was first created with. Every other dependency is resolved by concrete class.
    viewModel { (appLink: Int) ->
        LiveViewModel(
            appSettingsStorage = get<AppSettingsStorageImpl>(),
            sportsSorter = get<SportsSorter>(),
            userRepository = get<UserRepositoryImpl>(),
            sportsIdsSortingRepository = get<SportsIdsSortingRepositoryImpl>(),
            appReport = get<AppReportComposite>(),
            appLink = appLink,
            statisticStorage = get<StatisticStorage>(),
            liveScreenMapper = get<LiveScreenMapperImpl>(),
            sportItemsMapper = get<SportItemsMapper>(),
            liveSportsStore = get<LiveSportsStore>(),
            liveMatchesFilterStore = get<LiveMatchesFilterStoreImpl>(),
        )
    }
}
