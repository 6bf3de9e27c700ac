/*
 * Registers Koin singletons for the app environment, live chat message handling, event holders,
 * Firestore proxy settings, message and navigation pipelines, logging and reporting. Most
 * interface bindings call get on a concrete definition, so the interface and its class share one
 * instance. Koin resolves definitions when first requested, so their order inside a module does
 * not matter. The report module is private and reached only through othersModules, and
 * OlimpAppEnvironment needs its OlimpReportImpl.
 */
package com.welteza.app.koin

import app.actions.ActivitySizeProvider
import app.actions.LoadingStateHolder
import app.actions.Logger
import app.actions.MatchesFlowProvider
import app.actions.NavCmdRouter
import app.actions.NavCmdPipeline as ActionsNavCmdPipeline
import app.impl.ActivitySizeProviderImpl
import app.impl.EventsImpl
import app.impl.LoggerImpl
import app.impl.NavCmdQueue
import app.impl.NavCmdPipelineImpl as ActionsNavCmdPipelineImpl
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.OlimpReportDelegateList
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.other.AdditionalSecurityEventHolder
import com.welteza.app.other.AdditionalSecurityEventSender
import com.welteza.app.other.CyberGamesEventHolder
import com.welteza.app.other.FavouritesActionHolder
import com.welteza.app.other.FavouritesActionSender
import com.welteza.app.other.FirestoreProxySettingsResolver
import com.welteza.app.other.LiveChatRemoteMessageResolver
import com.welteza.app.other.MessagePipeline
import com.welteza.app.other.NavCmdPipeline
import com.welteza.app.other.impl.AdditionalSecurityEventImpl
import com.welteza.app.other.impl.AppUpdateEventImpl
import com.welteza.app.other.impl.CoefficientChangeEventImpl
import com.welteza.app.other.impl.FavouritesActionImpl
import com.welteza.app.other.impl.FirestoreProxySettingsResolverImpl
import com.welteza.app.other.impl.HistoryUpdateEventImpl
import com.welteza.app.other.impl.LiveChatRemoteMessageResolverImpl
import com.welteza.app.other.impl.MessagePipelineImpl
import com.welteza.app.other.impl.NavCmdPipelineImpl
import com.welteza.app.other.impl.TransactionsUpdateEventImpl
import com.welteza.app.deepLink.DeepLinkAnalyzer
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.report.OlimpReport
import com.welteza.app.report.impl.OlimpReportImpl
import com.welteza.app.storage.impl.CommonStorage
import com.welteza.app.storage.impl.LivechatUsingStateStorageImpl
import com.welteza.app.storage.impl.UserStorageImpl
import com.welteza.app.ui.fenriNorFlow.ShareBetGifProcessor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import org.koin.ext.getFullName

val otherModule = module {

    // Asks for the concrete UserStorageImpl and OlimpReportImpl, so those classes themselves must
    // have definitions. The plain get() for preferences is resolved by the parameter's type.
    single<OlimpAppEnvironment> {
        OlimpAppEnvironment(
            userStorage = get<UserStorageImpl>(),

            remoteSettingsGetter = get<RemoteSettingsStorage>(),

            olimpReport = get<OlimpReportImpl>(),

            preferences = get(),
        )
    }

    single<LiveChatRemoteMessageResolver> {
        LiveChatRemoteMessageResolverImpl(
            deepLinkAnalyzer = get<DeepLinkAnalyzer>(),

            livechatUsingStateStorage = get<LivechatUsingStateStorageImpl>()
        )
    }

    // androidContext() works only if the Koin start declared an Android context.
    single { ShareBetGifProcessor(context = androidContext()) }

    /**
     * Sender and holder resolve to the same AdditionalSecurityEventImpl instance.
     */
    single<AdditionalSecurityEventSender> { get<AdditionalSecurityEventImpl>() }
    // The class requested here is declared on the next line. This works because the lookup runs on
    // first injection, not when the module is declared.
    single<AdditionalSecurityEventHolder> { get<AdditionalSecurityEventImpl>() }
    single { AdditionalSecurityEventImpl() }
    // These five are bound only to their own classes, so callers must inject the concrete type.
    single { HistoryUpdateEventImpl() }
    single { TransactionsUpdateEventImpl() }
    single { CoefficientChangeEventImpl() }
    single { AppUpdateEventImpl() }
    single { CyberGamesEventHolder() }

    /**
     * Sender and holder resolve to the same FavouritesActionImpl instance.
     */
    single { FavouritesActionImpl() }
    single<FavouritesActionSender> { get<FavouritesActionImpl>() }
    single<FavouritesActionHolder> { get<FavouritesActionImpl>() }

    single {
        // The same RemoteSettingsStorage singleton is passed as both getter and setter, so reads
        // and writes go to one object.
        FirestoreProxySettingsResolverImpl(
            firebaseFirestore = get(),

            remoteSettingsGetter = get<RemoteSettingsStorage>(),

            remoteSettingsSetter = get<RemoteSettingsStorage>(),

            networkScopeV1Cleaner = get<NetworkScopeV1Resolver>(),

            appInstanceUniqueIdStorage = get<CommonStorage>()
        )
    }
    // Injecting the interface or FirestoreProxySettingsResolverImpl gives the same object.
    single<FirestoreProxySettingsResolver> { get<FirestoreProxySettingsResolverImpl>() }

    /**
     * The interface resolves to the same implementation instance.
     */
    single { MessagePipelineImpl(application = androidApplication()) }
    single<MessagePipeline> { get<MessagePipelineImpl>() }

    /**
     * The interface resolves to the same implementation instance.
     */
    single { NavCmdPipelineImpl() }
    single<NavCmdPipeline> { get<NavCmdPipelineImpl>() }

    // What BaseActivity injects of the other generation's types.
    single { LoggerImpl(application = androidApplication()) }
    single<Logger> { get<LoggerImpl>() }
    // Aliased because it shares its simple name with the NavCmdPipelineImpl above, which comes
    // from another package. The two pipelines are separate singletons.
    single { ActionsNavCmdPipelineImpl() }
    single<ActionsNavCmdPipeline> { get<ActionsNavCmdPipelineImpl>() }
    single { NavCmdQueue() }
    // The queue also serves as the router, so routed commands land in the one NavCmdQueue
    // instance.
    single<NavCmdRouter> { get<NavCmdQueue>() }
    single { LoadingStateHolder() }
    // This one is built directly under the interface, so ActivitySizeProviderImpl itself cannot be
    // injected.
    single<ActivitySizeProvider> { ActivitySizeProviderImpl() }
    single { EventsImpl() }
    // EventsImpl is the single source for both the concrete type and MatchesFlowProvider.
    single<MatchesFlowProvider> { get<EventsImpl>() }
}

private val reportModule = module {
    single<OlimpReportImpl> {
        OlimpReportImpl(
            application = androidApplication(),

            appInstanceUniqueIdStorage = get<CommonStorage>(),

            preferences = get(),

            delegates = try {
                // OlimpReportDelegateList is looked up optionally.
                get<OlimpReportDelegateList>()
            } catch (e: Exception) {
                // Any exception from that lookup or its creation is logged through Koin's logger,
                // and null is passed. OlimpReportImpl is then still built, just without delegates.
                logger.error("Can't get instance for ${OlimpReportDelegateList::class.getFullName()}")
                null
            },
        )
    }

    // The interface is an alias for the single OlimpReportImpl.
    single<OlimpReport> { get<OlimpReportImpl>() }
}

/**
 * Loading this list registers both modules together.
 */
val othersModules = listOf(otherModule, reportModule)
