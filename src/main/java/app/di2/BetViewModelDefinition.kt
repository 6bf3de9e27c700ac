package app.di2

import app.drive.HistoryPageRequest
import app.error2.StakeCodeErrorMapper
import app.history3.HistoryViewModel
import app.history4.HistoryItemsFactoryImpl
import app.impl.EventsImpl
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.HistoryRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.report.AppReportComposite
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

/**
 * Needs a HistoryPageRequest passed with parametersOf when the view model is requested; resolving
 * without it throws. EventsImpl is resolved separately for two roles, so both share one object
 * only if it is registered as a single.
 */
internal val betViewModelDefinition: Definition<HistoryViewModel> = { (historyPageRequest: HistoryPageRequest) ->
    HistoryViewModel(
        appReport          = get<AppReportComposite>(),
        application        = androidApplication(),
        params             = historyPageRequest,
        quareNixView = get<EventsImpl>(),
        matchesFlowProvider  = get<EventsImpl>(),
        userSession          = get<UserRepositoryImpl>(),
        couponRepo           = get<CouponRepositoryImpl>(),
        betHistory           = get<HistoryRepositoryImpl>(),
        progressIndicator    = get(),
        errorMessageMapper   = get<StakeCodeErrorMapper>(),
        historyItemFactory   = get<HistoryItemsFactoryImpl>(),
    )
}
