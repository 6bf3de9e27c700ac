/*
 * Registers the single UserRepositoryImpl that the promo-code, quick-login, LinkTv and
 * bet-settings definitions here resolve by concrete type. It draws on sixteen dependencies:
 * session, profile and session-info providers, the quick-login startup resolver and storage,
 * logging, reporting, events, bet settings, user storage, loading state and live-chat token
 * storage.
 */
package app.di2

import app.actions.LoadingStateHolder
import app.impl.EventsImpl
import app.impl.LoggerImpl
import app.impl.QuickLoginStartupResolver
import app.leaderboard.contract.ServiceProvider
import com.welteza.app.repository.impl.TokenSenderImpl
import app.repository.impl.UserRepositoryImpl
import app.report.AppReportComposite
import app.storage.BetSettingsStorage
import app.storage.QuickLoginStorageImpl
import app.storage.UserStorage
import app.usersession.LiveChatTokenStorage
import app.usersession.SessionAuthProvider
import app.usersession.UserProfileProvider
import app.usersession.UserSessionInfoProvider
import org.koin.core.module.Module

fun Module.largeSingle() {
    single {
        // The tokenSender, bonusesMapper and userApiWrapper arguments use get() without a type, so
        // Koin matches them by the constructor's declared parameter types.
        UserRepositoryImpl(
            internalBaseApiHelper = get<SessionAuthProvider>(),
            internalAdminApiHelper = get<UserProfileProvider>(),
            internalVideosApiProvider = get<UserSessionInfoProvider>(),
            userRepositoryInitializer = get<QuickLoginStartupResolver>(),
            logger = get<LoggerImpl>(),
            apiScope = get<ServiceProvider>(),
            appReport = get<AppReportComposite>(),
            tokenSender = get(),
            userStorage = get<UserStorage>(),
            eventsSender = get<EventsImpl>(),
            gameSettings = get<BetSettingsStorage>(),
            bonusesMapper = get(),
            userApiWrapper = get(),
            quickLoginStorage = get<QuickLoginStorageImpl>(),
            globalBlockLoading = get<LoadingStateHolder>(),
            livechatTokenStorage = get<LiveChatTokenStorage>(),
        )
    }
}
