/*
 * Registers the app's content mappers with Koin so screens can get them by dependency injection.
 * Every entry in the first module is a factory, so each lookup builds a fresh mapper and no mapper
 * state is shared between callers. Dependencies are resolved at lookup time, not when the module
 * is declared. Both modules are merged into one list for Koin startup.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.storage.impl.CommonStorage
import com.welteza.app.ui.authFlow.register.chooseCurrency.mapper.ChooseCurrencyContentMapperImpl
import com.welteza.app.ui.balanceFlow.mapper.BalanceContentMapperImpl
import com.welteza.app.ui.balanceFlow.notifications.mapper.NotificationsContentMapperImpl
import com.welteza.app.ui.balanceFlow.transactions.mapper.TransactionsContentMapperImpl
import com.welteza.app.ui.basketFlow.mapper.BasketContentMapperImpl
import com.welteza.app.ui.common.component.searchMatches.mapper.SearchMatchesContentMapperImpl
import com.welteza.app.ui.historyFlow.historyEvents.mapper.HistoryEventsContentMapper
import com.welteza.app.ui.historyFlow.historyEvents.mapper.HistoryEventsContentMapperImpl
import com.welteza.app.ui.historyFlow.mapper.HistoryContentMapperImpl
import com.welteza.app.ui.liveFlow.mapper.LiveMatchesContentMapperImpl
import com.welteza.app.ui.liveFlow.mapper.MatchFilterContentMapperImpl
import com.welteza.app.ui.othersFlow.mapper.OthersContentMapperImpl
import com.welteza.app.ui.promotionsFlow.mapper.PromotionsContentMapperImpl
import com.welteza.app.ui.resultsFlow.mapper.ResultsContentMapperImpl
import com.welteza.app.ui.secretFlow.mapper.SecretContentMapperImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

private val contentMapperModule = module {
    // androidApplication() and androidContext() only resolve if Koin was started with an Android
    // context; otherwise this lookup fails when a mapper is first requested.
    factory { ChooseCurrencyContentMapperImpl(androidApplication()) }
    // A bare get() takes its type from the constructor parameter, while
    // get<RemoteSettingsStorage>() names the requested type explicitly.
    factory { OthersContentMapperImpl(get(), get<RemoteSettingsStorage>()) }
    factory { PromotionsContentMapperImpl() }
    factory { SecretContentMapperImpl(androidApplication(), get(), get(), get<NetworkScopeV1Resolver>(), get<CommonStorage>()) }
    factory { SearchMatchesContentMapperImpl(get<OlimpErrorMessageHandler>(), get()) }
    factory { ResultsContentMapperImpl(get<OlimpErrorMessageHandler>()) }
    // This mapper is registered under the HistoryEventsContentMapper interface, so callers must
    // ask for that type. The other lambda entries are keyed by their concrete Impl class.
    factory<HistoryEventsContentMapper> { HistoryEventsContentMapperImpl() }
    factory { HistoryContentMapperImpl(get<OlimpErrorMessageHandler>()) }
    factory { BalanceContentMapperImpl() }
    factory { NotificationsContentMapperImpl() }
    factory { TransactionsContentMapperImpl(get<OlimpErrorMessageHandler>(), get()) }
    factory { BasketContentMapperImpl() }
    factory { LiveMatchesContentMapperImpl(get(), get<OlimpErrorMessageHandler>()) }
    factory { MatchFilterContentMapperImpl(androidContext()) }
    // Passes an existing definition value instead of an inline lambda; the type that value returns
    // becomes the lookup key.
    factory(definition = BannersContentMapperFactory)
    factory(definition = EmailInfoContentMapperFactory)
    factory(definition = FavouritesContentMapperFactory)
    factory(definition = GifContentMapperFactory)
    factory(definition = LineMatchesContentMapperFactory)
    factory(definition = LivechatContentMapperFactory)
    factory(definition = MatchContentMapperFactory)
    factory(definition = PaymentsContentMapperFactory)
    factory(definition = ScreensContentMapperDefinition)
    factory(definition = SecurityInfoContentMapperFactory)
    factory(definition = SelectLanguageContentMapperFactory)
    factory(definition = SettingsProxyContentMapperDefinition)
    factory(definition = SportListContentMapperFactory)
    factory(definition = SportsTabContentMapperFactory)
    factory(definition = TimelineContentMapperFactory)
    factory(definition = ConfigureSportsContentMapperFactory)
}

/**
 * Built from a separate declaration lambda, so its entries are not visible in this file.
 */
private val mapperModule = module(moduleDeclaration = MapperModuleLambda)

/**
 * Adding two Module values gives a List<Module>, which can be handed to Koin's modules(...) in one
 * call.
 */
val mapperModules = contentMapperModule + mapperModule
