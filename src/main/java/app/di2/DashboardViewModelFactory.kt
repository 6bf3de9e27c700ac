package app.di2

import app.config.AppSettingsStore
import impl.BalanceRulesStorage
import app.impl.NavCmdPipelineImpl
import app.repository.impl.FaPromoCodeRepositoryImpl
import app.repository.impl.IpInfoRepositoryImpl
import app.repository.impl.RemoteConfigRepositoryImpl
import app.repository.impl.SplashScreenRepositoryImpl
import app.repository.impl.UpdateRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.splash.SplashViewModel
import app.storage.ClientInfoStorage
import app.storage.FlagsStorageImpl
import app.storage.NotificationStatusStorage
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Resolves all twelve dependencies into locals, then passes them in SplashViewModel's constructor
 * order, which differs from lookup order: ipInfoRepository is fetched fifth but passed third, and
 * commandPipeline, fetched third, is passed seventh. Every lookup names the concrete class. When
 * adding one, match the constructor, not this list.
 */
val SplashViewModelFactory: Function2<Scope, ParametersHolder, SplashViewModel> = { scope, it ->
    val featureFlag = scope.b<FlagsStorageImpl>(null, FlagsStorageImpl::class, null)
    val deviceInfoProvider = scope.b<ClientInfoStorage>(null, ClientInfoStorage::class, null)
    val commandPipeline = scope.b<NavCmdPipelineImpl>(null, NavCmdPipelineImpl::class, null)
    val repository = scope.b<UserRepositoryImpl>(null, UserRepositoryImpl::class, null)
    val ipInfoRepository = scope.b<IpInfoRepositoryImpl>(null, IpInfoRepositoryImpl::class, null)
    val updateRepository = scope.b<UpdateRepositoryImpl>(null, UpdateRepositoryImpl::class, null)
    val splashScreenRepository = scope.b<SplashScreenRepositoryImpl>(null, SplashScreenRepositoryImpl::class, null)
    val notificationsRulesStorage = scope.b<NotificationStatusStorage>(null, NotificationStatusStorage::class, null)
    val balanceRulesStorage = scope.b<BalanceRulesStorage>(null, BalanceRulesStorage::class, null)
    val appSettingsStore = scope.b<AppSettingsStore>(null, AppSettingsStore::class, null)
    val faPromoCodeRepository = scope.b<FaPromoCodeRepositoryImpl>(null, FaPromoCodeRepositoryImpl::class, null)
    val remoteConfigRepository = scope.b<RemoteConfigRepositoryImpl>(null, RemoteConfigRepositoryImpl::class, null)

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
        balanceRulesStorage,
        appSettingsStore,
        remoteConfigRepository
    )
}
