/*
 * Registers a Koin factory for BetSuccessViewModel, wiring in the Application, a report composite,
 * the statistic and notification storages, and the navigation command queue.
 */
package app.di2

import app.mivitec.BetSuccessViewModel
import org.koin.android.ext.koin.androidApplication
import app.impl.NavCmdQueue
import app.report.AppReportComposite
import app.storage.NotificationStatusStorage
import app.storage.StatisticStorage
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val resultModule = module {
    // Each get names an exact class, so each of those classes needs its own Koin definition.
    viewModel {
        BetSuccessViewModel(
            application = androidApplication(),
            appReport = get<AppReportComposite>(),
            statisticStorage = get<StatisticStorage>(),
            mainNavCmdPipeline = get<NavCmdQueue>(),
            notificationsStorage = get<NotificationStatusStorage>(),
        )
    }
}
