package app.di2

import app.live.flow.LiveViewModel
import app.repository.impl.UserRepositoryImpl
import app.report.AppReportComposite
import app.storage.StatisticStorage
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

fun Module.idViewModel() {
    // appLink is the only parameter, and an Int must be passed. A retained ViewModel keeps the
    // appLink it was first created with. Every other dependency is resolved by concrete class.
    viewModel { (appLink: Int) ->
        LiveViewModel(
            uiSettings = get(),
            sportsSorting = get(),
            userRepository = get<UserRepositoryImpl>(),
            velriTixRepository = get(),
            appReport = get<AppReportComposite>(),
            initialSportId = it.get(),
            statisticStorage = get<StatisticStorage>(),
            liveContentMapper = get(),
            sportsContentMapper = get(),
            liveSportsRepository = get(),
            liveMatchesFilterRepository = get(),
        )
    }
}
