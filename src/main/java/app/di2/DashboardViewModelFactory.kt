/*
 * Builds the SplashViewModel by resolving twelve dependencies from the Koin scope into named
 * locals and then handing them to the constructor. Every lookup uses the concrete class as both
 * key and type, so each of those classes needs its own definition. The factory ignores its
 * ParametersHolder, so no runtime arguments reach the view model through it.
 */
package app.di2

import app.config.AppSettingsStore
import app.impl.NavCmdQueue
import app.impl.NavCmdPipelineImpl
import app.repository.impl.FAPromoCodeRepositoryImpl
import app.repository.impl.IpInfoRepositoryImpl
import app.repository.impl.RemoteConfigRepositoryImpl
import app.repository.impl.SplashScreenRepositoryImpl
import app.repository.impl.UpdateRepositoryImpl
import com.welteza.app.repository.impl.UserRepositoryImpl
import app.splash.SplashViewModel
import app.storage.ClientInfoStorage
import app.storage.FlagsStorageImpl
import app.storage.NotificationStatusStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Locals are resolved in one order and passed in another: the constructor gets flags, client info,
 * IP info, splash screen, notification status, promo code, the NavCmdPipelineImpl, the user
 * repository, updates, the NavCmdQueue, app settings and remote config. Keep positions aligned
 * with the constructor when editing, since the two navigation objects come from separate
 * definitions.
 */
val SplashViewModelFactory: Function2<Scope, ParametersHolder, SplashViewModel> = { scope, it ->
    val featureFlag = scope.get<FlagsStorageImpl>(FlagsStorageImpl::class, null, null)
    val deviceInfoProvider = scope.get<ClientInfoStorage>(ClientInfoStorage::class, null, null)
    val commandPipeline = scope.get<NavCmdPipelineImpl>(NavCmdPipelineImpl::class, null, null)
    val repository = scope.get<UserRepositoryImpl>(UserRepositoryImpl::class, null, null)
    val ipInfoRepository = scope.get<IpInfoRepositoryImpl>(IpInfoRepositoryImpl::class, null, null)
    val updateRepository = scope.get<UpdateRepositoryImpl>(UpdateRepositoryImpl::class, null, null)
    val splashScreenRepository = scope.get<SplashScreenRepositoryImpl>(SplashScreenRepositoryImpl::class, null, null)
    val notificationsRulesStorage = scope.get<NotificationStatusStorage>(NotificationStatusStorage::class, null, null)
    val mainNavCmdPipeline = scope.get<NavCmdQueue>(NavCmdQueue::class, null, null)
    val appSettingsStore = scope.get<AppSettingsStore>(AppSettingsStore::class, null, null)
    val faPromoCodeRepository = scope.get<FAPromoCodeRepositoryImpl>(FAPromoCodeRepositoryImpl::class, null, null)
    val remoteConfigRepository = scope.get<RemoteConfigRepositoryImpl>(RemoteConfigRepositoryImpl::class, null, null)

    SplashViewModel(
        featureFlag,
        deviceInfoProvider,
        ipInfoRepository,
        splashScreenRepository,
        notificationsRulesStorage,
        faPromoCodeRepository,
        commandPipeline,
        repository,
        updateRepository,
        mainNavCmdPipeline,
        appSettingsStore,
        remoteConfigRepository
    )
}
