package com.welteza.app.koin

import com.welteza.app.ui.balanceFlow.BalanceViewModel
import com.welteza.app.ui.balanceFlow.notifications.NotificationsViewModel
import com.welteza.app.ui.balanceFlow.transactions.TransactionsViewModel
import com.welteza.app.ui.bonusInfoFlow.BonusInfoViewModel
import com.welteza.app.ui.common.component.banners.BannersViewModel
import com.welteza.app.ui.cyberGamesFlow.CyberGamesViewModel
import com.welteza.app.ui.favouritesFlow.FavouritesViewModel
import com.welteza.app.ui.favouritesFlow.addToFavourites.AddToFavouritesViewModel
import com.welteza.app.ui.historyFlow.HistoryViewModel
import com.welteza.app.ui.telteTix.LineTabsViewModel
import com.welteza.app.ui.telteTix.matches.MatchesTabViewModel
import com.welteza.app.ui.telteTix.sports.SportsTabViewModel
import com.welteza.app.ui.telteTix.sports.SportsTabsViewModel
import com.welteza.app.ui.liveFlow.LiveMatchesViewModel
import com.welteza.app.ui.mainFlow.MainWithBottomMenuViewModel
import com.welteza.app.ui.mainFlow.MainWithBurgerMenuViewModel
import com.welteza.app.ui.welnoRix.MatchViewModel
import com.welteza.app.ui.welnoRix.pageFragment.HeaderInfoPViewModel
import com.welteza.app.ui.welnoRix.pageFragment.HeaderTimelinePViewModel
import com.welteza.app.ui.welnoRix.pageFragment.HeaderVideoErrorPViewModel
import com.welteza.app.ui.welnoRix.pageFragment.MatchTabPViewModel
import com.welteza.app.ui.notificationReadFlow.NotificationReadViewModel
import com.welteza.app.ui.othersFlow.OthersViewModel
import com.welteza.app.ui.promotionsFlow.PromotionsViewModel
import com.welteza.app.ui.resultsFlow.ResultsViewModel
import com.welteza.app.ui.screensFlow.ScreensViewModel
import com.welteza.app.ui.webFlow.WebViewViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each viewModel entry registers a factory, and Koin builds the instance only when a screen asks
 * for it, so the order of entries has no effect on creation or dependency order. Each ViewModel
 * type should appear only once across the loaded modules.
 */
internal val mainFlowViewModelModule = module {
    // A ViewModel with no entry here fails when a screen requests it, not when the module is
    // loaded.
    viewModel(definition = favouritesViewModelDefinition)
    viewModel(definition = bannersViewModelDefinition)
    viewModel(definition = screensViewModelDefinition)
    viewModel(definition = addToFavouritesViewModelDefinition)

    viewModel(definition = headerInfoPViewModelDefinition)
    viewModel(definition = headerVideoErrorPViewModelDefinition)
    viewModel(definition = headerTimelinePViewModelDefinition)
    viewModel(definition = matchTabPViewModelDefinition)
    viewModel(definition = matchViewModelDefinition)

    viewModel(definition = cyberGamesViewModelDefinition)
    viewModel(definition = balanceViewModelDefinition)
    viewModel(definition = transactionsViewModelDefinition)
    viewModel(definition = notificationsViewModelDefinition)
    viewModel(definition = notificationReadViewModelDefinition)
    viewModel(definition = mainWithBurgerMenuViewModelDefinition)
    viewModel(definition = mainWithBottomMenuViewModelDefinition)
    viewModel(definition = othersViewModelDefinition)

    viewModel(definition = sportsTabViewModelDefinition)
    viewModel(definition = sportsTabsViewModelDefinition)
    viewModel(definition = liveMatchesViewModelDefinition)
    viewModel(definition = lineTabsViewModelDefinition)
    viewModel(definition = matchesTabViewModelDefinition)

    viewModel(definition = historyViewModelDefinition)
    viewModel(definition = promotionsViewModelDefinition)
    viewModel(definition = resultsViewModelDefinition)
    viewModel(definition = webViewViewModelDefinition)
    viewModel(definition = bonusInfoViewModelDefinition)
}
