package app.di2

import app.actions.LoadingStateHolder
import app.coupon.wager.KeyedListMapperImpl
import app.impl.EventsImpl
import app.impl.LoggerImpl
import app.impl.QuickLoginStartupResolver
import app.leaderboard.contract.ServiceProvider
import app.repository.impl.TokenSenderImpl
import app.repository.impl.UserRepositoryImpl
import app.report.AppReportComposite
import app.storage.BetSettingsStorage
import app.storage.QuickLoginStorageImpl
import app.storage.UserStorage
import app.user.network.UserApiWrapperImpl
import app.usersession.LiveChatTokenStorage
import app.usersession.SessionAuthProvider
import app.usersession.UserProfileProvider
import app.usersession.UserSessionInfoProvider
import org.koin.core.module.Module

/**
 * Created once, on first request, and shared by every class asking for UserRepositoryImpl. All
 * sixteen dependencies resolve at that moment. If any of them requests UserRepositoryImpl while it
 * is being built, resolution recurses instead of finishing. Parameter names differ from the
 * requested types, so match them by the type shown.
 */
fun Module.largeSingle() {
    single {
        UserRepositoryImpl(
            sessionAuthProvider = get<SessionAuthProvider>(),
            userProfileProvider = get<UserProfileProvider>(),
            userSessionInfoProvider = get<UserSessionInfoProvider>(),
            quickLoginStartupResolver = get<QuickLoginStartupResolver>(),
            logger = get<LoggerImpl>(),
            serviceProvider = get<ServiceProvider>(),
            userEventListener = get<AppReportComposite>(),
            tokenSender = get<TokenSenderImpl>(),
            userStorage = get<UserStorage>(),
            quareNixView = get<EventsImpl>(),
            balanceStore = get<BetSettingsStorage>(),
            keyedListMapper = get<KeyedListMapperImpl>(),
            userStore = get<UserApiWrapperImpl>(),
            quickLoginStore = get<QuickLoginStorageImpl>(),
            loadingStateHolder = get<LoadingStateHolder>(),
            authTokenStorage = get<LiveChatTokenStorage>(),
        )
    }
}
