package app.di2

import app.config.AppSettingsStore
import app.error2.NetworkErrorMapper2
import app.repository.impl.DriveRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.DriveRulesStorage
import app.storage.LanguageSettingsStorage
import app.ui.driveFlow.DriveViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

/**
 * Constructor order differs from lookup order: appSettingsStore is fetched third but passed last,
 * after networkErrorMapper. When adding a dependency, place it by the DriveViewModel constructor,
 * not this list.
 */
val DriveViewModelFactory: Function2<Scope, ParametersHolder, DriveViewModel> = { scope, it ->
    val application = scope.androidContext()
    val repository = scope.b<UserRepositoryImpl>(null, UserRepositoryImpl::class, null)
    val languageSettingsStorage = scope.b<LanguageSettingsStorage>(null, LanguageSettingsStorage::class, null)
    val appSettingsStore = scope.b<AppSettingsStore>(null, AppSettingsStore::class, null)
    val driveRulesStorage = scope.b<DriveRulesStorage>(null, DriveRulesStorage::class, null)
    val driveRepository = scope.b<DriveRepositoryImpl>(null, DriveRepositoryImpl::class, null)
    val networkErrorMapper = scope.b<NetworkErrorMapper2>(null, NetworkErrorMapper2::class, null)

    DriveViewModel(
        application,
        repository,
        languageSettingsStorage,
        driveRulesStorage,
        driveRepository,
        networkErrorMapper,
        appSettingsStore
    )
}
