/*
 * Registers HistoryDetailsViewModel, which receives the HistoryItem to show as its only Koin
 * parameter plus a shared list-item mapper and report composite.
 */
package app.di2

import app.drive.HistoryItem
import app.history.HistoryDetailsViewModel
import app.report.AppReportComposite
import list.background.DefaultListItemMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

fun Module.paramViewModel() {
    viewModel { (item: HistoryItem) ->
        HistoryDetailsViewModel(
            historyEventsContentMapper = get<DefaultListItemMapper>(),
            appReport = get<AppReportComposite>(),
            historyItem = item,
        )
    }
}
