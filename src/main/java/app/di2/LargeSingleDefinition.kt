package app.di2

import app.impl.LoggerImpl
import com.welteza.app.repository.impl.TokenSenderImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.UserStorage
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
            internalBaseApiHelper = get(),
            internalAdminApiHelper = get(),
            internalVideosApiProvider = get(),
            userRepositoryInitializer = get(),
            logger = get<LoggerImpl>(),
            apiScope = get(),
            appReport = get(),
            tokenSender = get<TokenSenderImpl>(),
            userStorage = get<UserStorage>(),
            eventsSender = get(),
            gameSettings = get(),
            bonusesMapper = get(),
            userApiWrapper = get(),
            quickLoginStorage = get(),
            globalBlockLoading = get(),
            livechatTokenStorage = get(),
        )
    }
}
