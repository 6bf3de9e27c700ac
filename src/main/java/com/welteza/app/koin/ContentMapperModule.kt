/*
 * Adds Koin singleton definitions for the UI content mappers to a module passed in, so a caller
 * can apply this object as a function inside its own module setup. Each definition is a lambda
 * that Koin runs on the first lookup of that type. Inside it, the get() calls resolve constructor
 * arguments from the graph by their declared parameter types. The one instance produced is reused
 * for every later lookup in the same container, so any state a mapper keeps is shared by every
 * screen that uses it. A dependency missing from the graph shows up only when the mapper that
 * needs it is first requested, not when this runs.
 */
package com.welteza.app.koin

import com.welteza.app.ui.authFlow.register.chooseCurrency.mapper.ChooseCurrencyContentMapperImpl
import com.welteza.app.ui.balanceFlow.mapper.BalanceContentMapperImpl
import com.welteza.app.ui.balanceFlow.notifications.mapper.NotificationsContentMapperImpl
import com.welteza.app.ui.balanceFlow.transactions.mapper.TransactionsContentMapperImpl
import com.welteza.app.ui.basketFlow.mapper.BasketContentMapperImpl
import com.welteza.app.ui.common.component.banners.mapper.BannersContentMapperImpl
import com.welteza.app.ui.common.component.searchMatches.mapper.SearchMatchesContentMapperImpl
import com.welteza.app.ui.common.mapper.SportListContentMapperImpl
import com.welteza.app.ui.velriTixFlow.mapper.ConfigureSportsContentMapperImpl
import com.welteza.app.ui.emailFlow.emailInfo.EmailInfoContentMapper
import com.welteza.app.ui.favouritesFlow.mapper.FavouritesContentMapperImpl
import com.welteza.app.ui.historyFlow.historyEvents.mapper.HistoryEventsContentMapper
import com.welteza.app.ui.historyFlow.mapper.HistoryContentMapperImpl
import com.welteza.app.ui.telteTix.matches.mapper.LineMatchesContentMapperImpl
import com.welteza.app.ui.telteTix.sports.mapper.SportsTabContentMapperImpl
import com.welteza.app.ui.liveFlow.mapper.LiveMatchesContentMapperImpl
import com.welteza.app.ui.liveFlow.mapper.MatchFilterContentMapperImpl
import com.welteza.app.ui.livechat.mapper.LivechatContentMapperImpl
import com.welteza.app.ui.welnoRix.mapper.MatchContentMapperImpl
import com.welteza.app.ui.welnoRix.mapper.TimelineContentMapperImpl
import com.welteza.app.ui.othersFlow.mapper.OthersContentMapperImpl
import com.welteza.app.ui.paymentFlow.mapper.PaymentsContentMapperImpl
import com.welteza.app.ui.promotionsFlow.mapper.PromotionsContentMapperImpl
import com.welteza.app.ui.proxyFlow.mapper.SettingsProxyContentMapperImpl
import com.welteza.app.ui.resultsFlow.mapper.ResultsContentMapperImpl
import com.welteza.app.ui.screensFlow.mapper.ScreensContentMapperImpl
import com.welteza.app.ui.secretFlow.mapper.SecretContentMapperImpl
import com.welteza.app.ui.securityFlow.info.SecurityInfoContentMapper
import com.welteza.app.ui.selectLanguageFlow.mapper.SelectLanguageContentMapperImpl
import com.welteza.app.ui.fenriNorFlow.mapper.GifContentMapperImpl

import org.koin.core.module.Module

// Registers every screen content mapper as a singleton.
internal object ContentMapperModule : (Module) -> Unit {
    /**
     * Definitions are keyed by the concrete class each lambda returns, since none binds an
     * interface, so consumers must request these exact types.
     */
    override fun invoke(module: Module) {
        // Each get() takes its type from the matching constructor parameter, so the count and
        // order of calls follow the constructor signature. Two parameters of the same type resolve
        // from the same definition.
        module.single { ChooseCurrencyContentMapperImpl(get(), get(), get(), get()) }
        module.single { OthersContentMapperImpl(get(), get(), get()) }
        module.single { FavouritesContentMapperImpl(get(), get()) }
        module.single { PaymentsContentMapperImpl(get(), get(), get(), get(), get(), get(), get()) }
        module.single { LivechatContentMapperImpl(get(), get(), get()) }
        module.single { GifContentMapperImpl(get()) }
        module.single { BannersContentMapperImpl(get()) }
        module.single { ScreensContentMapperImpl(get(), get(), get()) }
        module.single { SettingsProxyContentMapperImpl(get(), get()) }
        // Takes no arguments, so this mapper needs no lookups from the graph.
        module.single { PromotionsContentMapperImpl() }
        module.single { SecretContentMapperImpl(get()) }
        module.single { SearchMatchesContentMapperImpl(get()) }
        module.single { ResultsContentMapperImpl(get(), get()) }
        module.single { HistoryEventsContentMapper(get(), get(), get()) }
        module.single { HistoryContentMapperImpl(get(), get(), get(), get()) }
        module.single { BalanceContentMapperImpl(get(), get(), get(), get(), get(), get()) }
        module.single { NotificationsContentMapperImpl(get(), get()) }
        module.single { TransactionsContentMapperImpl(get(), get(), get()) }
        module.single { BasketContentMapperImpl(get(), get(), get()) }
        module.single { LiveMatchesContentMapperImpl(get(), get(), get(), get()) }
        // Seven lookups run here in parameter order. If any of those types is unregistered, Koin
        // throws when this mapper is first requested.
        module.single { MatchFilterContentMapperImpl(get(), get(), get(), get(), get(), get(), get()) }
        module.single { LineMatchesContentMapperImpl(get(), get(), get(), get(), get(), get(), get()) }
        module.single { SportListContentMapperImpl(get(), get(), get(), get(), get()) }
        module.single { MatchContentMapperImpl(get(), get(), get()) }
        module.single { TimelineContentMapperImpl(get(), get(), get(), get(), get()) }
        module.single { SportsTabContentMapperImpl(get()) }
        module.single { ConfigureSportsContentMapperImpl(get(), get(), get()) }
        module.single { EmailInfoContentMapper(get()) }
        // Like the promotions mapper, this one is built with no lookups.
        module.single { SecurityInfoContentMapper() }
        module.single { SelectLanguageContentMapperImpl(get(), get(), get(), get()) }
    }
}
